/*
 * Holds a single checkout step, read from the "checkoutStep" JSON key.
 */
package com.selvivia.payment.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaymentOutput(
    @SerializedName("checkoutStep") var checkoutStep: Int,
)
