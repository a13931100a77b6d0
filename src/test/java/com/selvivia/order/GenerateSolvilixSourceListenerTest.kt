/*
 * Checks both callbacks of GenerateSolvilixSourceListener with a hosted OrderDetailsFragment:
 * success passes the Source to the lambda given first, and failure shows the exception's message
 * as a toast.
 */
package com.selvivia.order

import co.solvilix.android.models.Source
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import home.host

@RunWith(RobolectricTestRunner::class)
class GenerateSolvilixSourceListenerTest {

    private val fragment = OrderDetailsFragment().also { host(it) }

    @Test
    fun successHandsTheSourceOnAndFailureShowsItsMessage() {
        var handed: Source? = null
        val listener = GenerateSolvilixSourceListener({ handed = it }, fragment)
        listener.onRequestSucceed(Source("src_1"))
        assertEquals("src_1", handed?.id)

        listener.onRequestFailed(IllegalStateException("Card declined"))
        // The toast appears only after the main looper runs its queued work.
        ShadowLooper.idleMainLooper()
        assertEquals("Card declined", ShadowToast.getTextOfLatestToast())
    }
}
