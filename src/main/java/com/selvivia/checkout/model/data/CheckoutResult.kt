/*
 * Carries the outcome of placing an order. Gson can read it from JSON, and as a Parcelable it can
 * be passed between Android components. The Parcel constructor and writeToParcel must handle the
 * same five fields in the same order and types.
 */
package com.selvivia.checkout.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckoutResult(
    @SerializedName("isSuccess") var isSuccess: Boolean? = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("orderId") var orderId: Int = 0,
    @SerializedName("isEBook") var isEBook: Boolean = false,
    @SerializedName("isRedirect") var isRedirect: Boolean = true
) : Parcelable {
    /**
     * isSuccess is read with readValue because it is nullable. The two non-null flags come back as
     * bytes, and any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Must mirror the Parcel constructor's order; for example, isEBook true is written as byte 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isSuccess)
        parcel.writeString(message)
        parcel.writeInt(orderId)
        parcel.writeByte(if (isEBook) 1 else 0)
        parcel.writeByte(if (isRedirect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android finds it when recreating instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CheckoutResult> {
        override fun createFromParcel(parcel: Parcel): CheckoutResult {
            return CheckoutResult(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutResult?> {
            return arrayOfNulls(size)
        }
    }

}
