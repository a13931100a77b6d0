/*
 * Maps each protocol error code to a singleton object, and a custom deserializer reads them;
 * @JsonValue writes every case back as its code string. UnknownError holds any code that has no
 * object of its own.
 */
package co.solvilix.android.threeds.data.models

import co.solvilix.android.threeds.data.serialization.ErrorCodeDeserializer
import com.fasterxml.jackson.annotation.JsonValue
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * The error code of a protocol error message.
 */
@JsonDeserialize(using = ErrorCodeDeserializer::class)
sealed class ErrorCode(@JsonValue val code: String) {
    /**
     * These are objects, so one is matched with == or an `is` check, by identity.
     */
    object InvalidMessage : ErrorCode("101")
    object MessageVersionNotSupport : ErrorCode("102")
    object SentMessagesLimitExceeded : ErrorCode("103")
    object DataMissing : ErrorCode("201")
    object CriticalMessageExtensionNotRecognised : ErrorCode("202")
    object InvalidFormat : ErrorCode("203")
    object DuplicateData : ErrorCode("204")
    object TransactionIdNotRecognised : ErrorCode("301")
    object DataDecryptionFailure : ErrorCode("302")
    object AccessDenied : ErrorCode("303")
    object IsoCodeInvalid : ErrorCode("304")
    object TransactionDataNotValid : ErrorCode("305")
    object MccNotValid : ErrorCode("306")
    object SerialNumberNotValid : ErrorCode("307")
    object TransactionTimedOut : ErrorCode("402")
    object TransientSystemFailure : ErrorCode("403")
    object PermanentSystemFailure : ErrorCode("404")
    object SystemConnectionFailure : ErrorCode("405")
    /**
     * A class rather than an object and without an equals override, so two UnknownErrors with the
     * same code are not equal; compare their code strings.
     */
    class UnknownError(code: String) : ErrorCode(code)
}
