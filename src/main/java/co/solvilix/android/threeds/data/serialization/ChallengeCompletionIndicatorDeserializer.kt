/*
 * Maps the JSON text of challengeCompletionInd to CHALLENGE_COMPLETED for "Y" and
 * CHALLENGE_NOT_COMPLETED for "N", and throws SDKProtocolException otherwise.
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.errors.SDKProtocolException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

internal class ChallengeCompletionIndicatorDeserializer : JsonDeserializer<ChallengeCompletionIndicator>() {
    override fun deserialize(parser: JsonParser?, ctxt: DeserializationContext?): ChallengeCompletionIndicator {
        // A null parser or codec, or a non-text node, yields an empty string, so it is reported
        // through dataMissing rather than invalidFormat.
        val challengeCompletionInd = parser?.codec?.readTree<JsonNode>(parser)?.textValue().orEmpty()
        if (challengeCompletionInd.isBlank()) {
            throw SDKProtocolException.dataMissing("challengeCompletionInd")
        }
        // Matching is exact and case-sensitive, so "y" or "Yes" fails, and the rejected text is
        // carried in the IllegalArgumentException given as the cause.
        return when (challengeCompletionInd) {
            "Y" -> ChallengeCompletionIndicator.CHALLENGE_COMPLETED
            "N" -> ChallengeCompletionIndicator.CHALLENGE_NOT_COMPLETED
            else -> throw SDKProtocolException.invalidFormat(
                "challengeCompletionInd",
                IllegalArgumentException("Unexpected $challengeCompletionInd value.")
            )
        }
    }
}
