/*
 * Exception that carries an error code and message, defaulting to "999" and "Runtime Exception".
 */
package co.solvilix.android.threeds.events

data class RuntimeErrorEvent(
    val errorCode: String = "999",
    val errorMessage: String = "Runtime Exception"
) : Exception()
