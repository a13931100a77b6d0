package com.selvivia.payment.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import x8.b_2

@Keep
data class PaymentInput(
    @b_2("url") var url: String,
    @b_2("amount") var amount: Double,
    @b_2("paymentMethod") var paymentMethod: String,
    @b_2("checkoutStep") var checkoutStep: Int,
    @b_2("orderId") var orderId: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order is the parcel format: any reader must consume url, amount, paymentMethod,
     * checkoutStep, orderId in exactly this order.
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
            override fun createFromParcel(parcel: Parcel) = PaymentInput(
                parcel.readString() ?: "", parcel.readDouble(), parcel.readString() ?: "", parcel.readInt(), parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<PaymentInput>(size)
        }
    }
}
