package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.data.models.MessageType

/**
 * The authorize server's answer to the authentication request (ARes); transStatus "C" asks for a
 * challenge at [acsURL].
 */
data class AuthenticationResponse(
    val messageType: MessageType,
    @field:Equal("2.2.0") val messageVersion: String,
    @field:UUID val threeDSServerTransID: String,
    @field:UUID val sdkTransID: String,
    @field:UUID val acsTransID: String? = null,
    @field:Length(1) val transStatus: String,
    @field:NotEmpty val acsURL: String? = null,
)
