/*
 * Builds the challenge request sent to the ACS from the four IDs in ChallengeInformation. Each
 * optional field carries one kind of cardholder action (cancel, text entry, no data, HTML form
 * data, OOB continue, resend, whitelisting) and stays null otherwise. The mapper leaves null
 * fields out of the JSON.
 */
package co.solvilix.android.threeds.parameters

import co.solvilix.android.threeds.data.ThreeDSObject
import co.solvilix.android.threeds.data.ThreeDSParameters
import co.solvilix.android.threeds.data.models.ChallengeCancelSource
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.data.models.ChallengeNoDataEntry
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.data.models.ResendChallenge
import co.solvilix.android.threeds.data.models.WhitelistingDataEntry

/**
 * The challenge request (CReq) sent to the ACS.
 */
data class ChallengeParameters(
    val threeDSServerTransID: String,
    val acsTransID: String,
    val sdkTransID: String,
    override val messageVersion: String,
    val challengeCancel: ChallengeCancelSource? = null,
    val challengeDataEntry: String? = null,
    val challengeNoDataEntry: ChallengeNoDataEntry? = null,
    val htmlDataEntry: String? = null,
    val oobContinue: Boolean? = null,
    val resendChallenge: ResendChallenge? = null,
    val whitelistingDataEntry: WhitelistingDataEntry? = null,
) : ThreeDSParameters, ThreeDSObject {

    /**
     * A request with no data entered, as the first one of a challenge is.
     */
    constructor(information: ChallengeInformation) : this(
        information.threeDSServerTransID,
        information.acsTransID,
        information.sdkTransID,
        information.messageVersion,
        challengeNoDataEntry = ChallengeNoDataEntry.NO_DATA_ENTRY,
    )

    /**
     * Declared in the body rather than the constructor, so every instance is a CReq and the data
     * class's equals, copy and toString leave it out.
     */
    override val messageType: MessageType = MessageType.CHALLENGE_REQUEST
}
