package co.solvilix.android.threeds.errors

/**
 * Occurs when input is invalid.
 *
 * @property description The description on each condition.
 * @property message The exception message.
 * @property cause The underlying cause (optional).
 */
data class InvalidInputException(
    val description: String,
    override val message: String = "Invalid input value because: $description",
    override val cause: Throwable = Throwable(message)
) : Exception()
