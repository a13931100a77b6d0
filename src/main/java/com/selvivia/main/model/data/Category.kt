package com.selvivia.main.model.data

import androidx.annotation.Keep
import x8.b_2

@Keep
data class Category(
    @b_2("Id")
    var id: Int = 0,
    @b_2("Name")
    var name: String? = null
)
