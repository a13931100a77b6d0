/*
 * Another name for visibleIf: true shows the view, false sets GONE.
 */
package viewext

import android.view.View
import views.visibleIf

fun View.setVisible(visible: Boolean) = visibleIf(visible)
