package views

import android.view.View

object ViewUtils {
    /** The dimension [id] in whole pixels, from the view's resources. */
    fun getDimensionPixelSize(view: View, id: Int): Int = view.resources.getDimensionPixelSize(id)
}
