package co.solvilix.android.threeds

import co.solvilix.android.threeds.events.RuntimeErrorEvent

/**
 * Told the outcome of an authorized transaction.
 */
interface ThreeDSListener {
    /**
     * The transaction ended, with or without a challenge, with the given transStatus ("Y" authenticated).
     */
    fun onCompleted(transStatus: String)

    /**
     * The cardholder cancelled the challenge.
     */
    fun onCancelled()

    /**
     * A runtime or protocol error ended the transaction.
     */
    fun onError(event: RuntimeErrorEvent)
}
