/*
 * Maps the JSON text of challengeInfoTextIndicator to DISPLAY for "Y" and DO_NOT_DISPLAY for "N".
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.models.ChallengeInfoTextIndicator
import co.solvilix.android.threeds.errors.SDKProtocolException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

internal class ChallengeInfoTextIndicatorDeserializer : JsonDeserializer<ChallengeInfoTextIndicator>() {
    override fun deserialize(parser: JsonParser?, ctxt: DeserializationContext?): ChallengeInfoTextIndicator {
        // A blank or non-text value, including one from a null parser or codec, is reported here
        // as invalidFormat, not as dataMissing as in the other indicator deserializers.
        val challengeInfoTextIndicator = parser?.codec?.readTree<JsonNode>(parser)?.textValue().orEmpty()
        if (challengeInfoTextIndicator.isBlank()) {
            throw SDKProtocolException.invalidFormat("challengeInfoTextIndicator")
        }
        // Any other text raises invalidMessage, including "y", because matching is case-sensitive.
        return when (challengeInfoTextIndicator) {
            "Y" -> ChallengeInfoTextIndicator.DISPLAY
            "N" -> ChallengeInfoTextIndicator.DO_NOT_DISPLAY
            else -> throw SDKProtocolException.invalidMessage("challengeInfoTextIndicator")
        }
    }
}
