/*
 * Applies optional colours and texts to the challenge screen's action bar and to its cancel item.
 * A value left unset keeps the existing background or text, and the text colour is applied as a
 * span over the whole title.
 */
package co.solvilix.android.threeds.customization

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBar

/**
 * Customises the challenge screen's action bar and its cancel item.
 */
class ToolbarCustomization(
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val textColor: Int? = null,
    val headerText: String? = null,
    val buttonText: String? = null,
) {
    fun applyStyleToActionBar(actionBar: ActionBar) {
        backgroundColor?.let { actionBar.setBackgroundDrawable(ColorDrawable(it)) }
        // Without headerText, the current title is kept but still recoloured when textColor is
        // set.
        actionBar.title = styled(headerText ?: actionBar.title?.toString().orEmpty())
    }

    fun applyStyleToCancelMenu(context: Context, menuItem: MenuItem) {
        menuItem.title = styled(buttonText ?: menuItem.title?.toString().orEmpty())
    }

    /**
     * The span runs from 0 to the full length; with no textColor, the plain string is returned
     * unchanged.
     */
    private fun styled(text: String): CharSequence = textColor?.let { color ->
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    } ?: text
}
