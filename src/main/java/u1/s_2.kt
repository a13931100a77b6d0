package u1

import android.content.Context
import android.util.TypedValue

/** Theme lookups. */
object s_2 {
    /** The colour the context's theme gives [attrId]. */
    fun m(context: Context, attrId: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attrId, value, true)
        return value.data
    }
}
