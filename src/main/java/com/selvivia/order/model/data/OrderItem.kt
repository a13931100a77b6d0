package com.selvivia.order.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isEBook is not sent by the API; OrderDetailsData.updateIsEBookToItems sets it from the name.
 */
@Keep
data class OrderItem(
    @SerializedName("ProductName")
    var productName: String? = null,
    var isEBook: Boolean? = null,
)
