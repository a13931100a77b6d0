/*
 * Holds the payment method list read from the "PaymentMethods" JSON key.
 */
package com.selvivia.payment.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethodsData(
    @SerializedName("PaymentMethods")
    var paymentMethodList: List<PaymentMethod>? = null,
)
