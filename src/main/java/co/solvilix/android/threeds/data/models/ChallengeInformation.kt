package co.solvilix.android.threeds.data.models

import android.os.Parcel
import android.os.Parcelable
import co.solvilix.android.threeds.data.serialization.ThreeDSJson

/**
 * What the challenge screen needs from the authentication response to reach the ACS.
 */
data class ChallengeInformation(
    val acsURL: String,
    val acsTransID: String,
    val threeDSServerTransID: String,
    val sdkTransID: String,
    val messageVersion: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = ThreeDSJson.write(this, dest)

    companion object {
        @JvmField
        val CREATOR = ThreeDSJson.creator<ChallengeInformation>()
    }
}
