/*
 * Shows the view when true; otherwise GONE, taking no layout space.
 */
package views

import android.view.View

fun View.visibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
