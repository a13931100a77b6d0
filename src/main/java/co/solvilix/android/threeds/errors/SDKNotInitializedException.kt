package co.solvilix.android.threeds.errors

/**
 * Occurs when invoking a method but SDK has not been yet initialized.
 *
 * @property message The exception message.
 * @property cause The underlying cause (optional).
 */
data class SDKNotInitializedException(
    override val message: String = "SDK not initialized",
    override val cause: Throwable = Throwable(message)
) : Exception()
