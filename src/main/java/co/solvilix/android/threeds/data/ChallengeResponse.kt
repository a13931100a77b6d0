/*
 * Models the ACS's reply to a challenge request, with field annotations for its validation limits:
 * version "2.2.0", UUID IDs, maximum text lengths and at most 10 select options. It becomes
 * Parcelable by writing itself as one JSON string. Which fields must be present depends on
 * messageType, challengeCompletionInd and acsUiType, and ConditionalInvocation checks that. An
 * Erro message fills errorCode and errorDescription instead.
 */
package co.solvilix.android.threeds.data

import android.os.Parcel
import android.os.Parcelable
import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.ChallengeInfoTextIndicator
import co.solvilix.android.threeds.data.models.ErrorCode
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.data.serialization.ThreeDSJson
import co.solvilix.android.threeds.data.validation.Equal
import co.solvilix.android.threeds.data.validation.MaxItem
import co.solvilix.android.threeds.data.validation.MaxLength
import co.solvilix.android.threeds.data.validation.UUID

/**
 * The ACS's answer to a challenge request (CRes), or its error message (Erro).
 */
data class ChallengeResponse(
    override val messageType: MessageType,
    @field:Equal("2.2.0") override val messageVersion: String,
    @field:UUID val threeDSServerTransID: String? = null,
    @field:UUID val acsTransID: String? = null,
    @field:UUID val sdkTransID: String? = null,
    val challengeCompletionInd: ChallengeCompletionIndicator? = null,
    val transStatus: String? = null,
    val acsUiType: ACSUiType? = null,
    @field:MaxLength(45) val challengeInfoHeader: String? = null,
    @field:MaxLength(350) val challengeInfoText: String? = null,
    val challengeInfoTextIndicator: ChallengeInfoTextIndicator? = null,
    @field:MaxLength(45) val challengeInfoLabel: String? = null,
    @field:MaxItem(10) val challengeSelectInfo: List<ChallengeSelectInfo>? = null,
    @field:MaxLength(45) val submitAuthenticationLabel: String? = null,
    @field:MaxLength(45) val resendInformationLabel: String? = null,
    @field:MaxLength(45) val oobContinueLabel: String? = null,
    val acsHTML: String? = null,
    val errorCode: ErrorCode? = null,
    val errorDescription: String? = null,
) : ThreeDSObject, Parcelable {
    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The parcel holds a single string, the mapper's JSON, with null fields left out.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = ThreeDSJson.write(this, dest)

    companion object {
        // @JvmField exposes CREATOR as the static field that Android's Parcelable lookup reads; it
        // parses the same JSON with the same mapper, so write and read stay in step.
        @JvmField
        val CREATOR = ThreeDSJson.creator<ChallengeResponse>()
    }
}
