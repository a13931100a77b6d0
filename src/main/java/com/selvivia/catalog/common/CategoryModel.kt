/*
 * Holds one category page as parsed from JSON: its name, SEO text, picture, paging, breadcrumb,
 * subcategories and product boxes, each keyed by its SerializedName. Every field is nullable, so
 * callers read id() and name() to get non-null values.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CategoryModel(
    @SerializedName("Name") val name: String? = "",
    @SerializedName("Description") val description: String? = null,
    @SerializedName("MetaKeywords") val metaKeywords: Any? = null,
    @SerializedName("MetaDescription") val MetaDescription: Any? = null,
    @SerializedName("MetaTitle") val metaTitle: Any? = null,
    @SerializedName("SeName") val seName: String? = "",
    @SerializedName("PictureModel") val pictureModel: ImageModel? = null,
    @SerializedName("PagingFilteringContext") val pagingFilter: PagingFilteringContext? = null,
    @SerializedName("DisplayCategoryBreadcrumb") val displayCategoryBreadcrumb: Boolean? = false,
    @SerializedName("CategoryBreadcrumb") val categoryBreadcrumb: List<CategoryBreadcrumb>? = null,
    @SerializedName("SubCategories") val subCategories: List<SubCategory>? = null,
    @SerializedName("Products") val products: List<ProductBox>? = null,
    @SerializedName("CustomProperties") val customProperties: CustomProperties? = CustomProperties(),
    @SerializedName("Id") val id: Int? = 0
) {
    /**
     * The field can still end up null, so this falls back to 0; name() does the same with an empty
     * string.
     */
    fun id() = id ?: 0
    fun name() = name ?: ""
}
