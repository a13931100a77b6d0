package com.selvivia.home.model.data

import androidx.annotation.Keep
import com.selvivia.catalog.common.ProductBox
import com.selvivia.networking.common.BaseResponse
import x8.b_2

/**
 * Defaults to null. setProductList accepts a null list.
 */
@Keep
data class HomePageProductsResponse(

    @b_2("Data")
    var homePageProductList: List<ProductBox>? = null

) : BaseResponse()
