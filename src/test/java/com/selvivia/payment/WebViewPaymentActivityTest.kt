/*
 * Exercises WebViewPaymentActivity against the test backend, with a session token set before each
 * test. The tests cover loading the payment URL with a Token header, following the page's Pay link
 * through its PaymentWebViewClient, leaving through Up or with a blank URL, and handling
 * downloads. Each exit is read from the result intent's NEXT_STEP_AFTER_PAYMENT_INFO extra: 8
 * after paying, 112 when leaving without paying.
 */
package com.selvivia.payment

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.webkit.WebResourceRequest
import backend.BackendServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.SessionHolder
import webview.PaymentWebViewClient
import android.os.Environment

@RunWith(RobolectricTestRunner::class)
class WebViewPaymentActivityTest {

    private lateinit var baseUrl: String

    @Before
    fun signIn() {
        // The returned base URL is the prefix for every payment and receipt path below; the token
        // is set before any activity starts, so the first load already carries it.
        baseUrl = BackendServer.start()
        SessionHolder.token = "token-1"
    }

    /**
     * Gives -1 when the extra is missing, so a finish without it fails the step assertions.
     */
    private fun nextStep(activity: Activity) =
        shadowOf(activity).resultIntent.getIntExtra("NEXT_STEP_AFTER_PAYMENT_INFO", -1)

    /** What the web view does when the page's link is followed: asks its client first. */
    private fun follow(activity: WebViewPaymentActivity, url: String) {
        // A main-frame GET with a gesture and no headers, built by hand so the client's decision
        // can be tested without the web view loading anything.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val client = shadowOf(activity.binding.webView).webViewClient as PaymentWebViewClient
        // True means the client handled the URL itself instead of letting the web view load it.
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, request))
    }

    @Test
    fun paysOnThePageAndReturnsStep8() {
        val url = "$baseUrl/payment/1001"
        val activity = startPayment(WebViewPaymentActivity::class.java, url)
        val webView = shadowOf(activity.binding.webView)
        assertEquals(url, webView.lastLoadedUrl)
        // The token from signIn is sent with the first load under the Token header.
        assertEquals("token-1", webView.lastAdditionalHttpHeaders["Token"])

        // the host's part: fetch the page with those headers and follow its Pay link
        val html = OkHttpClient().newCall(Request.Builder().url(url).header("Token", "token-1").build())
            .execute().body!!.string()
        // Takes the first href followed directly by the Pay text; it is a path, so the base URL is
        // put in front of it.
        val pay = Regex("href=\"([^\"]+)\">Pay").find(html)!!.groupValues[1]
        follow(activity, baseUrl + pay)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(8, nextStep(activity))
    }

    @Test
    fun upWithoutHistoryReturnsStep112() {
        val activity = startPayment(WebViewPaymentActivity::class.java, "$baseUrl/payment/1001")
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
        assertEquals(112, nextStep(activity))
    }

    @Test
    fun blankUrlLeavesAtOnceWithStep112() {
        // A URL of one space counts as blank, and the activity finishes during setup with step
        // 112.
        val activity = startPayment(WebViewPaymentActivity::class.java, " ")
        assertTrue(activity.isFinishing)
        assertEquals(112, nextStep(activity))
    }

    @Test
    fun downloadsSavePngDataUrlsOnly() {
        val activity = startPayment(WebViewPaymentActivity::class.java, "$baseUrl/payment/1001")
        val listener = shadowOf(activity.binding.webView).downloadListener
        // Four bytes are sent as a base64 data URL, and the saved file must hold exactly those
        // bytes.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        listener.onDownloadStart("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP), "", "", "image/png", 4)
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val deadline = System.currentTimeMillis() + 5000
        // The pictures directory is polled with real sleeps for up to five seconds until a file
        // appears; single then requires that exactly one was written.
        while (dir.listFiles().isNullOrEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(png.contentEquals(dir.listFiles()!!.single().readBytes()))

        // A plain http URL of a PDF is refused with a toast, which is shown once the main looper
        // is idled.
        listener.onDownloadStart("$baseUrl/receipt.pdf", "", "", "application/pdf", 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Download not supported.", ShadowToast.getTextOfLatestToast())
    }
}
