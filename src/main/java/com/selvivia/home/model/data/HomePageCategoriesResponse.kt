/*
 * Holds the categories read from the response's "Data" key, alongside the fields BaseResponse
 * adds.
 */
package com.selvivia.home.model.data

import androidx.annotation.Keep
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class HomePageCategoriesResponse(

    @SerializedName("Data")
    var categories: List<HomePageCategory> = emptyList()

) : BaseResponse()
