/*
 * Checks Validator against an AuthenticationResponse and a ChallengeResponse that pass as built.
 * Each check breaks one element with copy and expects the error code and element name of the rule
 * broken. Code 201 marks a missing element and 203 a bad format or value.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.ChallengeSelectInfo
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.errors.SDKProtocolException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ValidatorTest {
    /**
     * A lower-case UUID, used for all three transaction ids.
     */
    private val id = "0b6e7c2a-6f1e-4c4e-9f3a-2d8f0c1b5a77"
    private val ares = AuthenticationResponse(MessageType.AUTHENTICATION_RESPONSE, "2.2.0", id, id, id, "C", "http://acs")
    private val cres = ChallengeResponse(MessageType.CHALLENGE_RESPONSE, "2.2.0", id, id, id,
        ChallengeCompletionIndicator.CHALLENGE_COMPLETED, transStatus = "Y")

    /** The error code and element of the first rule [instance] breaks. */
    private fun fault(instance: Any): Pair<String, String> =
        assertThrows(SDKProtocolException::class.java) { Validator().validate(instance) }.let { it.errorCode.code to it.errorDetail }

    @Test
    fun validMessagesPass() {
        Validator().validate(ares)
        // With transStatus Y, acsURL and acsTransID may both be null.
        Validator().validate(ares.copy(transStatus = "Y", acsURL = null, acsTransID = null))
        Validator().validate(cres)
    }

    @Test
    fun fieldRulesReportTheirElement() {
        // Upper-case letters and a wrongly grouped UUID are format errors; a blank id is missing.
        assertEquals("203" to "sdkTransID", fault(ares.copy(sdkTransID = id.uppercase())))
        assertEquals("203" to "sdkTransID", fault(ares.copy(sdkTransID = "1-1-1-1-1")))
        assertEquals("201" to "sdkTransID", fault(ares.copy(sdkTransID = " ")))
        assertEquals("203" to "transStatus", fault(ares.copy(transStatus = "CC")))
        assertEquals("201" to "acsURL", fault(ares.copy(acsURL = " ")))
        // 46 characters are too many for the header, and 11 select options are too many.
        assertEquals("203" to "challengeInfoHeader", fault(cres.copy(challengeInfoHeader = "h".repeat(46))))
        assertEquals("203" to "challengeSelectInfo", fault(cres.copy(challengeSelectInfo = List(11) { ChallengeSelectInfo("l", "v") })))
        val version = assertThrows(SDKProtocolException::class.java) { Validator().validate(ares.copy(messageVersion = "2.1.0")) }
        // A version other than 2.2.0 is named in the message, expected first, then received.
        assertEquals("messageVersion was expected 2.2.0 but received 2.1.0.", version.message)
    }

    @Test
    fun conditionalRulesRunAfterTheFieldRules() {
        // With transStatus C, a null acsURL is reported missing.
        assertEquals("201" to "acsURL", fault(ares.copy(acsURL = null)))
        assertEquals("201" to "transStatus", fault(cres.copy(transStatus = null)))
        // A challenge that is not completed needs acsUiType. Its info text is limited, so 351
        // characters are refused.
        val open = cres.copy(challengeCompletionInd = ChallengeCompletionIndicator.CHALLENGE_NOT_COMPLETED)
        assertEquals("201" to "acsUiType", fault(open))
        assertEquals("203" to "challengeInfoText", fault(open.copy(challengeInfoText = "t".repeat(351))))
    }
}
