package co.solvilix.android.threeds.parameters

/**
 * The SDK's ephemeral public key as a JSON Web Key (EC, P-256); x and y are base64url.
 */
data class EphemPubKey(
    val kty: String = "EC",
    val crv: String = "P-256",
    val x: String,
    val y: String,
)
