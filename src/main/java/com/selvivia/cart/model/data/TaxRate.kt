package com.selvivia.cart.model.data

import androidx.annotation.Keep
import x8.JsonName

/**
 * Rate and value are kept as text, not parsed numbers.
 */
@Keep
data class TaxRate(
    @JsonName("Rate") var rate: String = "",
    @JsonName("Value") var value: String = ""
)
