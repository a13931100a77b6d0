/*
 * Hosts PushTargetFragment, waits until the list has an adapter, lays the list out, and checks
 * that notifications appear newest first with their date shown as text.
 */
package screen

import androidx.recyclerview.widget.RecyclerView
import com.selvivia.home.R
import home.host
import home.text
import home.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushTargetFragmentTest {

    @Test
    fun listsNotificationsNewestFirst() {
        val fragment = PushTargetFragment()
        host(fragment)
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.notification_list)
        waitFor { list.adapter != null }
        // Rows exist only after measuring and layout.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Weekend sale", "New release"), (0 until list.childCount).map { list.getChildAt(it).text(R.id.notification_title) })
        assertEquals("07/06/2024 08:30", list.getChildAt(0).text(R.id.notification_date))
    }
}
