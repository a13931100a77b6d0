package com.selvivia.order.model.data

import androidx.annotation.Keep
import x8.b_2

/**
 * isEBook is not sent by the API; OrderDetailsData.updateIsEBookToItems sets it from the name.
 */
@Keep
data class OrderItem(
    @b_2("ProductName")
    var productName: String? = null,
    var isEBook: Boolean? = null,
)
