/*
 * Holds the home-page ProductBox list from the "Data" key; it is nullable and defaults to null.
 */
package com.selvivia.home.model.data

import androidx.annotation.Keep
import com.selvivia.catalog.common.ProductBox
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class HomePageProductsResponse(

    @SerializedName("Data")
    var homePageProductList: List<ProductBox>? = null

) : BaseResponse()
