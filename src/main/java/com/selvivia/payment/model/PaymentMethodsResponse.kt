/*
 * Response whose "Data" JSON object holds the payment method list, on top of what BaseResponse
 * carries.
 */
package com.selvivia.payment.model

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethodsResponse(
    @SerializedName("Data")
    var data: PaymentMethodsData? = null,
)
    : BaseResponse()
