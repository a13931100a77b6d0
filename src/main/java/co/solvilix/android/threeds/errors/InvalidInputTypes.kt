package co.solvilix.android.threeds.errors

/**
 * This is the invalid input types that the [InvalidInputException] occurs.
 *
 * @property message The invalid message of input.
 */
sealed class InvalidInputTypes(val message: String) {

    /**
     * Occurs when input item is already existed.
     */
    object Duplicate : InvalidInputTypes("Item already exists")
}
