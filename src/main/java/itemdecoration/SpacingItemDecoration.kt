/*
 * RecyclerView decoration that adds the same fixed pixel insets around each item.
 */
package itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gives every item the same space on each side. */
class SpacingItemDecoration(
    private val start: Int,
    private val top: Int,
    private val end: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {
    /**
     * start is applied as left and end as right, also in right-to-left layouts; with end 8 and
     * start 8, neighbours sit 16 apart.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(start, top, end, bottom)
    }
}
