package errors

/** The message to show the user for this error. */
fun Throwable.mapError(): String = localizedMessage ?: javaClass.simpleName
