/*
 * Holds the Data payload of a new-release product listing, which Gson fills from JSON by the key
 * in each SerializedName.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable with a null default, so a key missing from the JSON leaves that field
 * null. Products and FeaturedProducts are separate ProductBox lists. MetaKeywords is typed Any, so
 * Gson fills it with whatever JSON shape arrives.
 */
@Keep
data class ProductByNewRelease(
    @SerializedName("CustomProperties")
    val customProperties: CustomProperties? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("FeaturedProducts")
    val featuredProducts: List<ProductBox>? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("MetaDescription")
    val metaDescription: String? = null,
    @SerializedName("MetaKeywords")
    val metaKeywords: Any? = null,
    @SerializedName("MetaTitle")
    val metaTitle: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("PagingFilteringContext")
    val pagingFilter: PagingFilteringContext? = null,
    @SerializedName("PictureModel")
    val pictureModel: ImageModel? = null,
    @SerializedName("Products")
    val products: List<ProductBox>? = null,
    @SerializedName("SeName")
    val seName: String? = null,
    @SerializedName("AllowCustomersToContactVendors")
    val allowCustomersToContactVendors: Boolean? = null
)
