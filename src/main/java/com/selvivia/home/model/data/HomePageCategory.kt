package com.selvivia.home.model.data

import androidx.annotation.Keep
import x8.b_2

@Keep
data class HomePageCategory(

    @b_2("CategoryId")
    var categoryId: Int = 0,

    @b_2("Name")
    var name: String = ""
)
