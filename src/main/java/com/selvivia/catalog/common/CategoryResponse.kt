package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.b_2

/**
 * data defaults to an empty CategoryModel, but may still be null.
 */
@Keep
data class CategoryResponse(@b_2("Data") val data: CategoryModel? = CategoryModel()) :
    BaseResponse()
