/*
 * Maps the four-letter messageType text of a JSON message to a MessageType, and throws
 * SDKProtocolException when the text is blank or is not one of the eleven listed codes.
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.errors.SDKProtocolException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

internal class MessageTypeDeserializer : JsonDeserializer<MessageType>() {
    override fun deserialize(parser: JsonParser?, ctxt: DeserializationContext?): MessageType {
        // A null parser or codec, or a non-text node, becomes an empty string and is reported as
        // dataMissing.
        val messageType = parser?.codec?.readTree<JsonNode>(parser)?.textValue().orEmpty()
        if (messageType.isBlank()) {
            throw SDKProtocolException.dataMissing("messageType")
        }
        // Matching is exact and case-sensitive, so "areq" or "Error" fall to else and raise
        // invalidMessage, not invalidFormat.
        return when (messageType) {
            "AReq" -> MessageType.AUTHENTICATION_REQUEST
            "ARes" -> MessageType.AUTHENTICATION_RESPONSE
            "CReq" -> MessageType.CHALLENGE_REQUEST
            "CRes" -> MessageType.CHALLENGE_RESPONSE
            "Erro" -> MessageType.ERROR
            "PReq" -> MessageType.PREPARATION_REQUEST
            "PRes" -> MessageType.PREPARATION_RESPONSE
            "RReq" -> MessageType.RESULT_REQUEST
            "RRes" -> MessageType.RESULT_RESPONSE
            "pArq" -> MessageType.PROPRIETARY_AUTHENTICATION_REQUEST
            "pArs" -> MessageType.PROPRIETARY_AUTHENTICATION_RESPONSE
            else -> throw SDKProtocolException.invalidMessage("messageType")
        }
    }
}
