/*
 * Bottom sheet titled "User Settings" whose preferences model is the settings held by the
 * activity-scoped ReaderViewModel.
 */
package com.selvivia.reader.preferences

import androidx.fragment.app.activityViewModels
import com.selvivia.reader.ReaderViewModel

class MainPreferencesBottomSheetDialogFragment : UserPreferencesBottomSheetDialogFragment("User Settings") {

    private val viewModel: ReaderViewModel by activityViewModels()
    override val preferencesModel: UserPreferencesViewModel<*, *> by lazy {
        // Read lazily on first use; throws IllegalStateException if settings is still null then.
        checkNotNull(viewModel.settings)
    }

}
