// Stand-in for the Readium toolkit (not served): errors with a message and an optional cause.
package org.readium.r2.shared.util

interface Error {
    val message: String
    val cause: Error?
}

class DebugError(override val message: String, override val cause: Error? = null) : Error {
    override fun toString() = message
}

class ThrowableError(val throwable: Throwable) : Error {
    override val message: String = throwable.message ?: throwable.toString()
    override val cause: Error? = null
    override fun toString() = message
}
