/*
 * Wraps an AddToCartData, read from the JSON key "Data", inside a BaseResponse.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class AddToCartResponse(
    @SerializedName("Data")
    var `data`: AddToCartData = AddToCartData()
) : BaseResponse()
