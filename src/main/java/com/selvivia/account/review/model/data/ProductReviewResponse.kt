package com.selvivia.account.review.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.b_2

/**
 * data is nullable, so callers must handle a response without it.
 */
@Keep
data class ProductReviewResponse(
    @b_2("Data")
    val data: ProductReviewData?
) : BaseResponse() {
}
