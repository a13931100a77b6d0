/*
 * Checks how ThreeDSJson reads single challenge-response elements and which protocol error each
 * bad value raises. read wraps one element in a minimal CRes with messageType and version. fault
 * expects an SDKProtocolException and returns its error code and description. Those pairs are
 * compared with the shared missing, format and message pairs.
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.ChallengeSelectInfo
import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.data.models.ErrorCode
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.errors.SDKProtocolException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DeserializersTest {
    private fun read(element: String) =
        ThreeDSJson.read("""{"messageType":"CRes","messageVersion":"2.2.0",$element}""", ChallengeResponse::class.java)

    /** The error code and description a bad element gets. */
    private fun fault(element: String): Pair<String, String> =
        assertThrows(SDKProtocolException::class.java) { read(element) }.let { it.errorCode.code to it.errorDescription }

    private val missing = "201" to "A required element is missing."
    private val format = "203" to "An element has an invalid format or value."
    private val message = "101" to "The message is not recognised."

    @Test
    fun acsUiTypeKnowsItsRangesAndRejectsTheRest() {
        assertEquals(ACSUiType.MULTI_SELECT, read(""""acsUiType":"03"""").acsUiType)
        // A blank string and a number both count as missing. A decimal string is a format error.
        assertEquals(missing, fault(""""acsUiType":" """"))
        assertEquals(missing, fault(""""acsUiType":1"""))
        assertEquals(format, fault(""""acsUiType":"1.0""""))
        // A non-numeric string keeps the number parse failure as its cause.
        assertTrue(assertThrows(SDKProtocolException::class.java) { read(""""acsUiType":"x"""") }.cause is NumberFormatException)
        // The out-of-range values get their own descriptions: 6 is reserved for EMVCo, 99 for DS
        // use, and 0 is invalid.
        assertEquals("203" to "acsUiType value was reserved for EMVCo future use.", fault(""""acsUiType":"6""""))
        assertEquals("203" to "acsUiType value was reserved for DS use.", fault(""""acsUiType":"99""""))
        assertEquals("203" to "acsUiType was invalided from receiving message.", fault(""""acsUiType":"0""""))
    }

    @Test
    fun indicatorsAndMessageTypeReportTheirOwnErrorKinds() {
        // An empty completion indicator is missing, but an empty info-text indicator is a format
        // error. An unknown letter there is reported as an unrecognised message.
        assertEquals(missing, fault(""""challengeCompletionInd":"""""))
        assertEquals(format, fault(""""challengeCompletionInd":"y""""))
        assertEquals(format, fault(""""challengeInfoTextIndicator":"""""))
        assertEquals(message, fault(""""challengeInfoTextIndicator":"X""""))
        // The element's messageType key comes after the wrapper's, and the tests expect the later
        // key's value to be read.
        assertEquals(missing, fault(""""messageType":" """"))
        assertEquals(message, fault(""""messageType":"PArq""""))
        // Case matters: PArq is not recognised, while pArq reads as the proprietary authentication
        // request.
        assertEquals(MessageType.PROPRIETARY_AUTHENTICATION_REQUEST, read(""""messageType":"pArq"""").messageType)
    }

    @Test
    fun errorCodeNeverFailsAndKeepsUnknownCodes() {
        // A known code reads as the shared ErrorCode instance.
        assertSame(ErrorCode.InvalidFormat, read(""""errorCode":"203"""").errorCode)
        // An unknown code is kept as its text rather than failing.
        assertEquals("0101", read(""""errorCode":"0101"""").errorCode!!.code)
        // A number instead of a string gives an empty code.
        assertEquals("", read(""""errorCode":101""").errorCode!!.code)
    }

    @Test
    fun selectInfoNamesTheValueAndShowsTheLabel() {
        // The first key is the value and its string the label. Further keys are dropped, and
        // writing back gives just that one pair.
        val info = read(""""challengeSelectInfo":[{"cnx":"Chiang Mai","x":"ignored"}]""").challengeSelectInfo!!.single()
        assertEquals(ChallengeSelectInfo("Chiang Mai", "cnx"), info)
        assertEquals("""{"cnx":"Chiang Mai"}""", ThreeDSJson.mapper.writeValueAsString(info))
    }
}
