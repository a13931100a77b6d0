package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.JsonKey

/**
 * The billing address sits under the "Data" key and defaults to an empty BillingAddress.
 */
@Keep
data class SaveBillingPostData(
        @field:JsonKey("Data")
        var `data`: BillingAddress = BillingAddress()
) : BaseResponse()
