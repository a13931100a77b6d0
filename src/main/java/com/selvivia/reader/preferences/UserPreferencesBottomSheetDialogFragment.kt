/*
 * Shows the Compose UserPreferences screen for a subclass-supplied view model in a full-screen
 * bottom sheet with a light dim and a fixed height.
 */
package com.selvivia.reader.preferences

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.selvivia.reader.utils.compose.ComposeBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class UserPreferencesBottomSheetDialogFragment(
    private val title: String
) : ComposeBottomSheetDialogFragment(isFullScreen = true) {

    abstract val preferencesModel: UserPreferencesViewModel<*, *>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.setDimAmount(0.1f)
        val behaviour = dialog.behavior
        // Equal peek and max heights of 1000 px make the sheet open at that height and never grow
        // past it.
        behaviour.peekHeight = 1000
        behaviour.maxHeight = 1000

        return dialog
    }

    @Composable
    override fun Content() {
        UserPreferences(
            viewModel = preferencesModel,
            title = title
        )
    }
}
