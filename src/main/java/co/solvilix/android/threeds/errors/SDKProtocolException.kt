package co.solvilix.android.threeds.errors

import co.solvilix.android.threeds.data.models.ErrorCode

/**
 * Occurs when a protocol message is missing data, badly formatted or not recognised.
 *
 * @property errorDetail The name of the element at fault.
 */
data class SDKProtocolException(
    val errorCode: ErrorCode,
    val errorDescription: String,
    val errorDetail: String,
    override val message: String = "$errorDetail: $errorDescription",
    override val cause: Throwable? = null,
) : Exception() {
    companion object {
        fun dataMissing(field: String) =
            SDKProtocolException(ErrorCode.DataMissing, "A required element is missing.", field)

        fun invalidFormat(field: String, cause: Throwable? = null) =
            SDKProtocolException(ErrorCode.InvalidFormat, "An element has an invalid format or value.", field, cause = cause)

        fun invalidMessage(field: String) =
            SDKProtocolException(ErrorCode.InvalidMessage, "The message is not recognised.", field)
    }
}
