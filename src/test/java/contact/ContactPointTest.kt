/*
 * Hosts PushTargetFragment only to reach the host's MainViewModel. It sends the contact request,
 * waits for either a message or an error event, and requires no error and a message ending with
 * the confirmation sentence.
 */
package contact

import home.MainViewModel
import home.host
import home.waitFor
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screen.PushTargetFragment

@RunWith(RobolectricTestRunner::class)
class ContactPointTest {

    @Test
    fun sendsRequestAndReportsAnswer() {
        val viewModel = host(PushTargetFragment()).viewModel()
        viewModel.sendContactPointRequest()
        waitFor { viewModel.messageEvent.value != null || viewModel.errorEvent.value != null }
        assertNull(viewModel.errorEvent.value)
        assertTrue(viewModel.messageEvent.value!!, viewModel.messageEvent.value!!.endsWith("We will contact you soon."))
        assertNull(viewModel.errorEvent.value)
    }
}
