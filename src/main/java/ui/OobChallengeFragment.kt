package ui

import android.widget.LinearLayout

/**
 * An out-of-band challenge: the cardholder confirms elsewhere, then continues here.
 */
class OobChallengeFragment : ChallengeFragment() {
    override val submitLabel: String? get() = challenge.oobContinueLabel

    override fun bindEntry(entry: LinearLayout) = Unit

    override fun submit() {
        challengeEvent?.onOOBChallengeContinue(null)
    }
}
