package com.selvivia.reader.utils.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * The timestamp suffix gives repeated dialogs distinct default tags. A stopped fragment, whose
 * state may already be saved, shows nothing and returns null.
 */
fun Fragment.showDialog(
    dialog: DialogFragment,
    tag: String = dialog.javaClass.simpleName + System.currentTimeMillis()
): String? =
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        dialog.show(childFragmentManager, tag)
        tag
    } else {
        null
    }
