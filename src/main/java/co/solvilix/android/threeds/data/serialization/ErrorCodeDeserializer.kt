/*
 * Maps the JSON text of an error code to an ErrorCode, turning the listed three-digit strings into
 * their named cases and wrapping any other text in UnknownError instead of throwing.
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.models.ErrorCode
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

internal class ErrorCodeDeserializer : JsonDeserializer<ErrorCode?>() {
    override fun deserialize(parser: JsonParser?, ctxt: DeserializationContext?): ErrorCode? {
        // There is no blank check here, so a null parser, a non-text node such as the bare number
        // 101, or an empty string all end in UnknownError("").
        val errorCode = parser?.codec?.readTree<JsonNode>(parser)?.textValue().orEmpty()
        // Matching is on exact strings, so "0101" or " 101" become UnknownError holding their raw
        // text, and this when never yields null.
        return when (errorCode) {
            "101" -> ErrorCode.InvalidMessage
            "102" -> ErrorCode.MessageVersionNotSupport
            "103" -> ErrorCode.SentMessagesLimitExceeded
            "201" -> ErrorCode.DataMissing
            "202" -> ErrorCode.CriticalMessageExtensionNotRecognised
            "203" -> ErrorCode.InvalidFormat
            "204" -> ErrorCode.DuplicateData
            "301" -> ErrorCode.TransactionIdNotRecognised
            "302" -> ErrorCode.DataDecryptionFailure
            "303" -> ErrorCode.AccessDenied
            "304" -> ErrorCode.IsoCodeInvalid
            "305" -> ErrorCode.TransactionDataNotValid
            "306" -> ErrorCode.MccNotValid
            "307" -> ErrorCode.SerialNumberNotValid
            "402" -> ErrorCode.TransactionTimedOut
            "403" -> ErrorCode.TransientSystemFailure
            "404" -> ErrorCode.PermanentSystemFailure
            "405" -> ErrorCode.SystemConnectionFailure
            else -> ErrorCode.UnknownError(errorCode)
        }
    }
}
