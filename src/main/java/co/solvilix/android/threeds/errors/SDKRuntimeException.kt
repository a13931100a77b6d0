package co.solvilix.android.threeds.errors

/**
 * Occurs when the SDK cannot go on at run time.
 *
 * @property message The exception message.
 * @property cause The underlying cause (optional).
 */
data class SDKRuntimeException(
    override val message: String,
    override val cause: Throwable = Throwable(message)
) : Exception()
