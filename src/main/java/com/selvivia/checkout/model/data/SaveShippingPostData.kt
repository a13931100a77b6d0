package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.JsonKey

/**
 * The shipping address sits under the "Data" key and defaults to an empty ShippingAddress.
 */
@Keep
data class SaveShippingPostData(
        @field:JsonKey("Data")
        var `data`: ShippingAddress = ShippingAddress()
) : BaseResponse()
