package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.b_2

/**
 * redirectionModel is nullable with no default, so callers must handle null.
 */
@Keep
data class AddToWishListResponse(
        @b_2("Data")
        val redirectionModel: RedirectionModel?
): BaseResponse()
