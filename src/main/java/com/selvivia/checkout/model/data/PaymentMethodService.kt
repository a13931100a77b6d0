package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import x8.JsonKey

/**
 * Only description is nullable. fee defaults to a plain Any rather than a number, so check its
 * runtime type first.
 */
@Keep
data class PaymentMethodService(
        @field:JsonKey("Description")
        var description: String? = "",
        @field:JsonKey("Fee")
        var fee: Any = Any(),
        @field:JsonKey("LogoUrl")
        var logoUrl: String = "",
        @field:JsonKey("Name")
        var name: String = "",
        @field:JsonKey("PaymentMethodSystemName")
        var paymentMethodSystemName: String = "",
        @field:JsonKey("Selected")
        var selected: Boolean = false
)
