package com.selvivia.payment.model

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.b_2

/**
 * The methods are nested two levels deep, under Data and then PaymentMethods.
 */
@Keep
data class PaymentMethodsResponse(
    @b_2("Data")
    var data: PaymentMethodsData? = null,
)
    : BaseResponse()
