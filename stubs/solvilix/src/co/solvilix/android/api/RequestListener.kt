/*
 * Stand-in for the payment SDK's request callback (stubs/solvilix): the members the app
 * calls. No payment is ever made.
 */
package co.solvilix.android.api

/** Answer of one SDK request: [onRequestSucceed] with its model, or [onRequestFailed] with the cause. */
interface RequestListener<T> {
    fun onRequestSucceed(model: T)
    fun onRequestFailed(throwable: Throwable)
}
