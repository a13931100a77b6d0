/*
 * Carries the payload of a product review response: the product's identity, one page of review
 * items, their paging details and custom properties. Only pagerModel has no default value, so
 * Kotlin code that builds this class must always pass it.
 */
package com.selvivia.account.review.model.data

import androidx.annotation.Keep

import com.selvivia.catalog.common.CustomProperties
import com.selvivia.catalog.common.PagerModel
import com.selvivia.catalog.common.ProductReviewItem

import com.google.gson.annotations.SerializedName

@Keep
data class ProductReviewData(
    @SerializedName("ProductId")
    var productId: Long? = 0L,
    @SerializedName("ProductName")
    var productName: String? = "",
    @SerializedName("ProductSeName")
    var productSeName: String? = "",
    @SerializedName("Items")
    var items: List<ProductReviewItem>? = null,
    @SerializedName("PagerModel")
    val pagerModel: PagerModel?,
    @SerializedName("CustomProperties")
    var customProperties: CustomProperties? = null,
) {
}
