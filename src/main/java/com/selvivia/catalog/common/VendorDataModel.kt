package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

/**
 * All fields are nullable with null defaults, so a no-argument constructor also exists.
 */
@Keep
data class VendorDataModel(
    @b_2("Name")
    var name : String? = null,
    @b_2("SeName")
    var seName : String? = null,
    @b_2("Id")
    var id : Int?= null,
)
