/*
 * Checks that the payment listener passes a created source to the backend and maps failures onto
 * CheckoutViewModel. The view model starts with isLoading set to true, so awaitLoaded returns only
 * after the listener has set it back to false. BackendServer.start serves the API for the two
 * success-path tests, and the failure test runs without it.
 */
package com.selvivia.checkout

import backend.BackendServer
import backend.PaymentPages
import co.solvilix.android.models.Source
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PayBySolvilixListenerTest {

    private val viewModel = CheckoutViewModel().apply { isLoading.postValue(true) }

    private fun awaitLoaded() {
        // Polls for up to ten seconds, idling the main looper so that posted LiveData values land,
        // then asserts the final state.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.isLoading.value != false && System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun createdSourceIsSavedToTheApi() {
        BackendServer.start()
        PayBySolvilixListener(viewModel).onRequestSucceed(Source("src_test_1"))
        awaitLoaded()
        // The backend keeps the saved source id in its payment info, and no error is raised.
        assertEquals("src_test_1", PaymentPages.paymentInfo["solvilixSource"])
        assertEquals(null, viewModel.errorEvent.value)
    }

    @Test
    fun refusedSourceShowsTheApiError() {
        BackendServer.start()
        PayBySolvilixListener(viewModel).onRequestSucceed(Source(null))
        awaitLoaded()
        // A null source id is refused, and the API's error text reaches errorEvent.
        assertEquals("Missing: solvilixSource", viewModel.errorEvent.value)
    }

    @Test
    fun failureHidesLoadingAndShowsMappedError() {
        PayBySolvilixListener(viewModel).onRequestFailed(IOException("No network"))
        awaitLoaded()
        // The exception's message becomes the error shown.
        assertEquals("No network", viewModel.errorEvent.value)
    }
}
