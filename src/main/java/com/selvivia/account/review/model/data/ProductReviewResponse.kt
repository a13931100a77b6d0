/*
 * Wraps the review payload under the JSON key Data, on top of what BaseResponse holds.
 */
package com.selvivia.account.review.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class ProductReviewResponse(
    @SerializedName("Data")
    val data: ProductReviewData?
) : BaseResponse() {
}
