package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

@Keep
data class AddToCart(
    @b_2("PreOrderAvailabilityStartDateTimeUtc")
    var preOrderAvailabilityStartDateTimeUtc: String? = null,
)
