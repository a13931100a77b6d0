/*
 * Holds the Data payload of a tag-based product listing, which Gson reads from JSON.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys TagName and TagSeName fill name and seName. A key missing from the JSON leaves its
 * field null.
 */
@Keep
data class ProductByTagData(
    @SerializedName("CustomProperties")
    val customProperties: CustomProperties? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("TagName")
    val name: String? = null,
    @SerializedName("PagingFilteringContext")
    val pagingFilter: PagingFilteringContext? = null,
    @SerializedName("Products")
    val products: List<ProductBox>? = null,
    @SerializedName("TagSeName")
    val seName: String? = null
)
