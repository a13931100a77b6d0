package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.b_2

/**
 * data starts as null, so callers must handle a response without it.
 */
@Keep
data class PostProductAttributeResponse(
    @b_2("Data") var data: PostProductAttributeData? = null
) : BaseResponse()
