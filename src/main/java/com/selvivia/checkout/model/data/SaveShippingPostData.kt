/*
 * Carries a ShippingAddress under the Data key alongside whatever BaseResponse holds.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * An absent Data key leaves an empty ShippingAddress.
 */
@Keep
data class SaveShippingPostData(
        @field:SerializedName("Data")
        var `data`: ShippingAddress = ShippingAddress()
) : BaseResponse()
