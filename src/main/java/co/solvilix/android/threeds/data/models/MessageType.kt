/*
 * Lists the protocol message types with their wire strings; a custom deserializer reads them and
 * @JsonValue writes them.
 */
package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue
import co.solvilix.android.threeds.data.serialization.MessageTypeDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * The type of a protocol message.
 */
@JsonDeserialize(using = MessageTypeDeserializer::class)
enum class MessageType(@JsonValue val code: String) {
    AUTHENTICATION_REQUEST("AReq"),
    AUTHENTICATION_RESPONSE("ARes"),
    CHALLENGE_REQUEST("CReq"),
    CHALLENGE_RESPONSE("CRes"),
    /**
     * ChallengeResponse uses this type for its error form, and ConditionalInvocation skips the
     * CRes rules for it.
     */
    ERROR("Erro"),
    PREPARATION_REQUEST("PReq"),
    PREPARATION_RESPONSE("PRes"),
    RESULT_REQUEST("RReq"),
    RESULT_RESPONSE("RRes"),
    PROPRIETARY_AUTHENTICATION_REQUEST("pArq"),
    PROPRIETARY_AUTHENTICATION_RESPONSE("pArs")
}
