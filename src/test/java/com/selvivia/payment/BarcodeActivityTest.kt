/*
 * Starts BarcodeActivity through startPayment with a URL on the test backend and checks which view
 * shows it. A URL ending in .png is loaded into the image view, while a page URL with a query goes
 * into the web view as an img element. The amount 1250.5 is shown with the baht sign and a
 * thousands separator.
 */
package com.selvivia.payment

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BarcodeActivityTest {

    @Test
    fun showsAmountAndImageBarcodeThenBackCloses() {
        val activity = startPayment(BarcodeActivity::class.java, BackendServer.start() + "/barcode/1001.png")
        assertEquals("\u0e3f1,250.50", activity.binding.amountText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.barcodeImage.visibility)
        assertEquals(View.VISIBLE, activity.binding.contentLayout.visibility)
        assertEquals(View.GONE, activity.binding.webView.visibility)
        // Picasso's dispatcher hands the decoded image over after a delay: let time pass until it lands.
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends once the drawable is set or after ten seconds; Thread.sleep gives the
        // loader's background threads real time to run between idles.
        while (activity.binding.barcodeImage.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(60, (activity.binding.barcodeImage.drawable as BitmapDrawable).bitmap.height)

        // Back with nothing else open finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsAnyOtherUrlAsImgInWebView() {
        val url = BackendServer.start() + "/barcode/1001?format=page&a=\"b\""
        val activity = startPayment(BarcodeActivity::class.java, url)
        assertEquals(View.GONE, activity.binding.barcodeImage.visibility)
        assertEquals(View.VISIBLE, activity.binding.webView.visibility)
        val data = shadowOf(activity.binding.webView).lastLoadData.data
        // The URL must appear HTML-escaped inside the src attribute, with & as &amp; and each
        // quote as &quot;, so the quoted b cannot close the attribute early.
        assertTrue(data, data.contains("src=\"" + url.replace("&", "&amp;").replace("\"", "&quot;") + "\""))
    }
}
