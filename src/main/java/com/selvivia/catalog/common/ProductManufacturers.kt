package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

@Keep
data class ProductManufacturers(
    @b_2("Name")
    var name: String? = null,
)
