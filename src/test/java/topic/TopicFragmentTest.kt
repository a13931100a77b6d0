/*
 * Hosts TopicFragment for topic 1 and checks the title and body filled in from the backend.
 */
package topic

import androidx.core.os.bundleOf
import com.selvivia.home.R
import home.host
import home.text
import home.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicFragmentTest {

    @Test
    fun showsTopicTitleAndBody() {
        val fragment = TopicFragment().apply { arguments = bundleOf("key_topic_id" to 1) }
        host(fragment)
        val view = fragment.requireView()
        waitFor { view.text(R.id.topic_title) == "Shipping and returns" }
        // The body is trimmed because only its words are compared.
        assertEquals("Books ship within 2 days. Returns are accepted for 14 days.", view.text(R.id.topic_body).trim())
    }
}
