package ui

import co.solvilix.android.threeds.data.models.WhitelistingDataEntry

/**
 * What a challenge screen tells its activity: the cardholder's answers and the processing screen.
 */
interface ChallengeEventListener {
    fun onDataEntrySubmitted(dataEntry: String?, whitelistingDataEntry: WhitelistingDataEntry?)

    fun onHtmlDataEntrySubmitted(htmlDataEntry: String?)

    fun onOOBChallengeContinue(whitelistingDataEntry: WhitelistingDataEntry?)

    fun onResendChallengeInfo(whitelistingDataEntry: WhitelistingDataEntry?)

    fun onProcessingScreenShow()

    fun onProcessingScreenDismiss()
}
