package com.selvivia.home.model.data

import androidx.annotation.Keep
import com.selvivia.networking.common.BaseResponse
import x8.b_2

@Keep
data class HomePageCategoriesResponse(

    @b_2("Data")
    var categories: List<HomePageCategory> = emptyList()

) : BaseResponse()
