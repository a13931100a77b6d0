package com.selvivia.account.review.model.data

import androidx.annotation.Keep

import com.selvivia.catalog.common.CustomProperties
import com.selvivia.catalog.common.PagerModel
import com.selvivia.catalog.common.ProductReviewItem

import x8.b_2

/**
 * Defaults cover only omitted arguments; an explicit null still overrides them. pagerModel has no
 * default, so it must be passed.
 */
@Keep
data class ProductReviewData(
    @b_2("ProductId")
    var productId: Long? = 0L,
    @b_2("ProductName")
    var productName: String? = "",
    @b_2("ProductSeName")
    var productSeName: String? = "",
    @b_2("Items")
    var items: List<ProductReviewItem>? = null,
    @b_2("PagerModel")
    val pagerModel: PagerModel?,
    @b_2("CustomProperties")
    var customProperties: CustomProperties? = null,
) {
}
