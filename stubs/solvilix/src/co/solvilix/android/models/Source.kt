/*
 * Stand-in for the payment SDK's payment source (stubs/solvilix): the members the app calls.
 */
package co.solvilix.android.models

/** A payment source as the SDK hands it to a [co.solvilix.android.api.RequestListener]. */
data class Source(val id: String? = null)
