package com.selvivia.account.review.model.data

import androidx.annotation.Keep

import com.selvivia.catalog.common.ProductReviewItem

import x8.b_2

/**
 * Keep stops shrinking from removing or renaming this class and its members. Every field is
 * nullable and defaults to null, so any may stay unset.
 */
@Keep
data class ProductReview(
    @b_2("ProductId")
    var productId: Int? = null,
    @b_2("ProductName")
    var productName: String? = null,
    @b_2("ProductSeName")
    var productSeName: String? = null,
    @b_2("Items")
    var reviewList: List<ProductReviewItem>? = null,
    @b_2("AddProductReview")
    var addProductReview: AddProductReview? = null,
    @b_2("ReviewTypeList")
    var reviewTypeList: List<Any>? = null,
    @b_2("AddAdditionalProductReviewList")
    var addAdditionalProductReviewList: List<Any>? = null,
    @b_2("InOrderCompleted")
    var inOrderCompleted: Boolean? = null,
    @b_2("IsReviewed")
    var isReviewed: Boolean? = null,
    @b_2("TotalReviews")
    var totalReviews: Int? = null,
    @b_2("CurrentPage")
    var currentPage: Int? = null,
    @b_2("TotalPage")
    var totalPage: Int? = null,
    @b_2("RatingSum")
    var RatingSum: Int? = null
) {
    /**
     * An unset productId reads as 0 instead of null.
     */
    fun productId() = productId ?: 0
}
