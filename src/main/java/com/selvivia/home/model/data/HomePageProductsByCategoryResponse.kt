/*
 * Wraps the CategoryModel list read from the "Data" key; the property is nullable, so callers must
 * handle null.
 */
package com.selvivia.home.model.data

import androidx.annotation.Keep
import com.selvivia.catalog.common.CategoryModel
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class HomePageProductsByCategoryResponse(

    @SerializedName("Data")
    val categoryList: List<CategoryModel>? = emptyList()

) : BaseResponse()
