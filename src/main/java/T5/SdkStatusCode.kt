package T5

/**
 * A status code of the SDK.
 */
data class SdkStatusCode(val code: Int)
