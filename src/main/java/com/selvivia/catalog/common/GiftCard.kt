package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

@Keep
data class GiftCard(
    @b_2("IsGiftCard")
    var isGiftCard: Boolean? = null,
)
