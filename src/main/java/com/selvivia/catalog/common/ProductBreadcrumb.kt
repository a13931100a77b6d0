/*
 * Holds a product's breadcrumb as deserialized by Gson, mapping JSON keys to nullable fields,
 * including a nested list of category breadcrumbs.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductBreadcrumb(
    @SerializedName("Enabled")
    var enabled: Boolean? = null,
    @SerializedName("ProductId")
    var productId: Int? = null,
    @SerializedName("ProductName")
    var productName: String? = null,
    @SerializedName("ProductSeName")
    var productSeName: String? = null,
    @SerializedName("CategoryBreadcrumb")
    var categoryBreadcrumb: List<CategoryBreadcrumb>? = null
)
