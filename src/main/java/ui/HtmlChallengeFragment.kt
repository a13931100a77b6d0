/*
 * Shows the ACS's HTML challenge in a WebView and turns a navigation to HTML_SUBMIT_URL into a
 * data-entry submission. bindEntry hides the shared submit button, loads the HTML and installs a
 * client. When the page navigates to the submit address, the client stores the query in submitted
 * and then calls submit, which passes it to the challenge event.
 */
package ui

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import co.solvilix.android.threeds.R

/**
 * A challenge in the ACS's HTML. Its form is sent to [HTML_SUBMIT_URL]; the SDK takes the form's
 * query as the HTML data entry.
 */
class HtmlChallengeFragment : ChallengeFragment() {
    override fun bindEntry(entry: LinearLayout) {
        // The page's own form submits, so the shared button is not shown.
        ViewCompat.requireViewById<View>(requireView(), R.id.challenge_submit).visibility = View.GONE
        val webView = WebView(entry.context)
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.startsWith(HTML_SUBMIT_URL, ignoreCase = true) != true) return false
                submitted = Uri.parse(url).encodedQuery
                challengeEvent?.onProcessingScreenShow()
                submit()
                // Returning true keeps the WebView from loading the submit address itself.
                return true
            }
        }
        webView.loadDataWithBaseURL(null, challenge.acsHTML.orEmpty(), "text/html", "UTF-8", null)
        entry.addView(webView)
    }

    private var submitted: String? = null

    override fun submit() {
        challengeEvent?.onHtmlDataEntrySubmitted(submitted)
    }

    companion object {
        const val HTML_SUBMIT_URL = "https://emv3ds/challenge"
    }
}
