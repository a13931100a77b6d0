package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

@Keep
data class TierPriceItem(
    @b_2("Price")
    var price: String? = null,
    @b_2("Quantity")
    var quantity: Int? = null,
)
