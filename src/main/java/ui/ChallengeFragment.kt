/*
 * Base fragment for the challenge screens: it fills the common texts and buttons from the
 * ChallengeResponse in its arguments and leaves the entry views and the sending to subclasses.
 * Both buttons tell challengeEvent to show the processing screen before acting. Submit then calls
 * the subclass's submit, and resend calls onResendChallengeInfo with no whitelisting entry.
 * bindEntry runs last, after the shared views are set.
 */
package ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import co.solvilix.android.threeds.R
import co.solvilix.android.threeds.data.ChallengeResponse
import display.ChallengeDisplay

/**
 * Shows one challenge response: its header, text and label, the UI type's entry, submit and resend.
 * Each submit shows the processing screen first.
 */
abstract class ChallengeFragment : Fragment(R.layout.threeds_challenge_fragment), ChallengeDisplay {
    /**
     * Set by the host; while null, taps still run submit but send no events.
     */
    var challengeEvent: ChallengeEventListener? = null

    protected val challenge: ChallengeResponse by lazy {
        // Read on first use, in onViewCreated; the !! throws if the argument is missing.
        BundleCompat.getParcelable(requireArguments(), "ChallengeFragment.challenge", ChallengeResponse::class.java)!!
    }

    /**
     * Open so a UI type can use its own button text.
     */
    protected open val submitLabel: String? get() = challenge.submitAuthenticationLabel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<TextView>(view, R.id.challenge_info_header).text = challenge.challengeInfoHeader
        ViewCompat.requireViewById<TextView>(view, R.id.challenge_info_text).text = challenge.challengeInfoText
        ViewCompat.requireViewById<TextView>(view, R.id.challenge_info_label).text = challenge.challengeInfoLabel
        ViewCompat.requireViewById<Button>(view, R.id.challenge_submit).apply {
            text = submitLabel
            setOnClickListener {
                challengeEvent?.onProcessingScreenShow()
                submit()
            }
        }
        ViewCompat.requireViewById<Button>(view, R.id.challenge_resend).apply {
            text = challenge.resendInformationLabel
            // Hidden when the ACS sent no resend label.
            visibility = if (challenge.resendInformationLabel == null) View.GONE else View.VISIBLE
            setOnClickListener {
                challengeEvent?.onProcessingScreenShow()
                challengeEvent?.onResendChallengeInfo(null)
            }
        }
        bindEntry(ViewCompat.requireViewById(view, R.id.challenge_entry))
    }

    /**
     * Adds the UI type's entry views.
     */
    protected abstract fun bindEntry(entry: LinearLayout)

    /**
     * Sends what the cardholder entered.
     */
    protected abstract fun submit()
}
