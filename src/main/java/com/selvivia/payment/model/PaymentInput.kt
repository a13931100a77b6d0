/*
 * Carries a payment request's url, amount, method name, checkout step and order id, named for Gson
 * by their JSON keys. It is passed between Android components as a Parcelable.
 */
package com.selvivia.payment.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaymentInput(
    @SerializedName("url") var url: String,
    @SerializedName("amount") var amount: Double,
    @SerializedName("paymentMethod") var paymentMethod: String,
    @SerializedName("checkoutStep") var checkoutStep: Int,
    @SerializedName("orderId") var orderId: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in a fixed order that createFromParcel reads back in the same order;
     * reordering a field on only one side would misread every value after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
        out.writeDouble(this.amount)
        out.writeString(this.paymentMethod)
        out.writeInt(this.checkoutStep)
        out.writeInt(this.orderId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentInput> {
            // A null string read from the parcel becomes an empty string, because url and
            // paymentMethod cannot be null.
            override fun createFromParcel(parcel: Parcel) = PaymentInput(
                parcel.readString() ?: "", parcel.readDouble(), parcel.readString() ?: "", parcel.readInt(), parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<PaymentInput>(size)
        }
    }
}
