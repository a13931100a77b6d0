package com.selvivia.catalog.common

import androidx.annotation.Keep

import x8.b_2

/**
 * Nullable properties keep their defaults only when omitted; id() and name() give non-null
 * fallbacks.
 */
@Keep
data class CategoryModel(
    @b_2("Name") val name: String? = "",
    @b_2("Description") val description: String? = null,
    @b_2("MetaKeywords") val metaKeywords: Any? = null,
    @b_2("MetaDescription") val MetaDescription: Any? = null,
    @b_2("MetaTitle") val metaTitle: Any? = null,
    @b_2("SeName") val seName: String? = "",
    @b_2("PictureModel") val pictureModel: ImageModel? = null,
    @b_2("PagingFilteringContext") val pagingFilter: PagingFilteringContext? = null,
    @b_2("DisplayCategoryBreadcrumb") val displayCategoryBreadcrumb: Boolean? = false,
    @b_2("CategoryBreadcrumb") val categoryBreadcrumb: List<CategoryBreadcrumb>? = null,
    @b_2("SubCategories") val subCategories: List<SubCategory>? = null,
    @b_2("Products") val products: List<ProductBox>? = null,
    @b_2("CustomProperties") val customProperties: CustomProperties? = CustomProperties(),
    @b_2("Id") val id: Int? = 0
) {
    /**
     * A null id reads as 0, the same as the default.
     */
    fun id() = id ?: 0
    /**
     * A null name reads as an empty string.
     */
    fun name() = name ?: ""
}
