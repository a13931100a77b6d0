package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.b_2

/**
 * data is non-null and falls back to an all-default AddToCartData.
 */
@Keep
data class AddToCartResponse(
    @b_2("Data")
    var `data`: AddToCartData = AddToCartData()
) : BaseResponse()
