package co.solvilix.android.threeds.data

import co.solvilix.android.threeds.data.models.MessageType

/**
 * A message of the 3-D Secure protocol.
 */
interface ThreeDSObject {
    val messageType: MessageType
    val messageVersion: String
}
