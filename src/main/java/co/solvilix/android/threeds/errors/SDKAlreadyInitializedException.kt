package co.solvilix.android.threeds.errors

/**
 * Occurs when invoking initialize but SDK has already been initialized.
 *
 * @property message The exception message.
 * @property cause The underlying cause (optional).
 */
data class SDKAlreadyInitializedException(
    override val message: String = "SDK is already initialized",
    override val cause: Throwable = Throwable(message)
) : Exception()
