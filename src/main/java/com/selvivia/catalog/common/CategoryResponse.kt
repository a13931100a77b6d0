/*
 * Adds a Data field holding a CategoryModel to BaseResponse, empty by default.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class CategoryResponse(@SerializedName("Data") val data: CategoryModel? = CategoryModel()) :
    BaseResponse()
