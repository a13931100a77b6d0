/*
 * Gson-mapped Solvilix sub payment method, read from the Info array of SolvilixPaymentMethod, that
 * converts itself into the app's SubPaymentMethod model. Conversion copies all six fields
 * unchanged, nulls included, into a new object.
 */
package com.selvivia.order.model.data

import androidx.annotation.Keep

import com.selvivia.payment.model.SubPaymentMethod
import com.google.gson.annotations.SerializedName

/** An Solvilix sub payment method's data class. */
@Keep
data class SolvilixSubPaymentMethod(

    @SerializedName("Order") var order: Int? = null,
    @SerializedName("One23AgentCode") var one23AgentCode: String? = null,
    @SerializedName("One23PaymentMethod") var one23PaymentMethod: String? = null,
    @SerializedName("SolvilixSource") var solvilixSource: String? = null,
    @SerializedName("Enable") var isEnable: Boolean? = null,
    @SerializedName("channelCode") var channelCode: String? = null
) {
    /** To sub payment method. */
    fun toSubPaymentMethod(): SubPaymentMethod {
        // Each call builds a new SubPaymentMethod, so converting the same instance twice gives two
        // distinct objects with equal fields.
        val subPaymentMethod = SubPaymentMethod()
        subPaymentMethod.order = this.order
        subPaymentMethod.one23AgentCode = this.one23AgentCode
        subPaymentMethod.one23PaymentMethod = this.one23PaymentMethod
        subPaymentMethod.solvilixSource = this.solvilixSource
        subPaymentMethod.isEnable = this.isEnable
        subPaymentMethod.channelCode = this.channelCode
        return subPaymentMethod
    }
}
