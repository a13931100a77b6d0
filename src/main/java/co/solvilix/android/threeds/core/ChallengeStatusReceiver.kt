package co.solvilix.android.threeds.core

import co.solvilix.android.threeds.errors.SDKProtocolException
import co.solvilix.android.threeds.events.RuntimeErrorEvent

/**
 * Receives the outcome of the authentication and of the challenge.
 */
interface ChallengeStatusReceiver {
    fun completed(transStatus: String)

    fun cancelled()

    fun runtimeError(event: RuntimeErrorEvent)
}

/**
 * Reports [e] as a runtime error; a protocol error keeps its error code.
 */
internal fun ChallengeStatusReceiver.error(e: Throwable) = runtimeError(
    (e as? SDKProtocolException)?.let { RuntimeErrorEvent(it.errorCode.code, it.message) }
        ?: RuntimeErrorEvent(errorMessage = e.message ?: "Unknown error."),
)
