/*
 * Holds one product's review page as Gson maps it from JSON: the product's identity, its review
 * items, the form for adding a review, and flags and totals about reviewing and paging. Each field
 * is nullable and defaults to null, so keys missing from the JSON stay null.
 */
package com.selvivia.account.review.model.data

import androidx.annotation.Keep

import com.selvivia.catalog.common.ProductReviewItem

import com.google.gson.annotations.SerializedName

@Keep
data class ProductReview(
    @SerializedName("ProductId")
    var productId: Int? = null,
    @SerializedName("ProductName")
    var productName: String? = null,
    @SerializedName("ProductSeName")
    var productSeName: String? = null,
    @SerializedName("Items")
    var reviewList: List<ProductReviewItem>? = null,
    @SerializedName("AddProductReview")
    var addProductReview: AddProductReview? = null,
    @SerializedName("ReviewTypeList")
    var reviewTypeList: List<Any>? = null,
    @SerializedName("AddAdditionalProductReviewList")
    var addAdditionalProductReviewList: List<Any>? = null,
    @SerializedName("InOrderCompleted")
    var inOrderCompleted: Boolean? = null,
    @SerializedName("IsReviewed")
    var isReviewed: Boolean? = null,
    @SerializedName("TotalReviews")
    var totalReviews: Int? = null,
    @SerializedName("CurrentPage")
    var currentPage: Int? = null,
    @SerializedName("TotalPage")
    var totalPage: Int? = null,
    @SerializedName("RatingSum")
    var RatingSum: Int? = null
) {
    /**
     * Gives callers a non-null Int by falling back to 0 when the id was absent, so a missing id
     * and a real id of 0 look the same.
     */
    fun productId() = productId ?: 0
}
