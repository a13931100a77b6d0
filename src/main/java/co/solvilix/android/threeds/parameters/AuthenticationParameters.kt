/*
 * Request body for 3-D Secure authentication, built for Jackson serialization. It writes the
 * nested AReq fields and a device-info map under snake_case keys, plus a fixed device type.
 */
package co.solvilix.android.threeds.parameters

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import co.solvilix.android.threeds.data.ThreeDSObject
import co.solvilix.android.threeds.data.ThreeDSParameters
import co.solvilix.android.threeds.data.models.MessageType

data class AuthenticationParameters(
    @JsonProperty("areq")
    val areq: AReq,
    @JsonProperty("device_info")
    val deviceInfo: Map<String, Any>
) : ThreeDSParameters, ThreeDSObject {

    /**
     * Left out of the JSON. It always reports an authentication request to code that reads
     * ThreeDSObject.
     */
    @JsonIgnore
    override val messageType: MessageType = MessageType.AUTHENTICATION_REQUEST

    @JsonIgnore
    override val messageVersion: String = ""

    /**
     * Declared in the class body rather than the constructor, so every instance writes "Android"
     * and equals/hashCode ignore it.
     */
    @JsonProperty("device_type")
    val deviceType: String = "Android"

    /**
     * Every field may be null and defaults to null, so a partial AReq can be built.
     */
    data class AReq(
        val sdkAppID: String? = null,
        val sdkEphemPubKey: EphemPubKey? = null,
        val sdkTransID: String? = null,
        val sdkMaxTimeout: Int? = null
    )
}
