package callbacks

import android.webkit.DownloadListener
import com.selvivia.payment.WebViewPaymentActivity

/** A download from the payment page (e.g. a QR code image) goes to [activity]'s saveDataUrlImage. */
class PaymentDownloadListener(private val activity: WebViewPaymentActivity) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        activity.saveDataUrlImage(url)
    }
}
