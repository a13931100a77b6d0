/*
 * Subclasses provide only Content. onCreateView wraps it in a ComposeView inside MaterialTheme, so
 * every sheet gets the theme. onCreateDialog casts the base dialog to BottomSheetDialog, and when
 * isFullScreen is set it changes how the sheet opens.
 */
package com.selvivia.reader.utils.compose

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet showing [Content]; a full-screen one opens expanded, with no collapsed stop. */
abstract class ComposeBottomSheetDialogFragment(
    private val isFullScreen: Boolean = false
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            if (isFullScreen) {
                // Opening expanded and skipping the collapsed stop means dragging down hides the
                // sheet instead of stopping at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // The qualified call runs the fragment's Content, not a member in ComposeView's scope.
            setContent { MaterialTheme { this@ComposeBottomSheetDialogFragment.Content() } }
        }

    @Composable
    abstract fun Content()
}
