package co.solvilix.android.threeds.customization

import androidx.annotation.StyleRes

/**
 * Customises the challenge screen: its theme and its toolbar.
 */
class UiCustomization(
    @StyleRes val theme: Int? = null,
    val toolbarCustomization: ToolbarCustomization? = null,
)
