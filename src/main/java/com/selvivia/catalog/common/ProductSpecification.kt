package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

@Keep
data class ProductSpecification(
    @b_2("SpecificationAttributeName")
    var name: String? = null,
    @b_2("ValueRaw")
    var value: String? = null,
)
