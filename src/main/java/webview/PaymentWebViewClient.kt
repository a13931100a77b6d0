package webview

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvivia.payment.WebViewPaymentActivity
import com.selvivia.payment.model.PaymentInput
import utils.parcelable

/**
 * Keeps the payment pages in the web view. In mode 3 (web payment) a page whose address carries
 * `checkoutStep` ends the payment: that step goes back to the caller of [activity]. Mode 2 (barcode)
 * only shows the page.
 */
class PaymentWebViewClient(private val mode: Int, private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        endPayment(request.url)

    private fun endPayment(url: Uri): Boolean {
        val step = url.getQueryParameter("checkoutStep")?.toIntOrNull()
        if (mode != 3 || step == null || activity !is WebViewPaymentActivity) return false
        // The screen reads its PaymentInput from this same bundle: the step reached is its result.
        activity.intent.getBundleExtra("bundle")?.parcelable<PaymentInput>("input")?.checkoutStep = step
        activity.setNextStepResult()
        activity.finish()
        return true
    }
}
