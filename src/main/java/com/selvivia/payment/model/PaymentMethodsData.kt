package com.selvivia.payment.model

import androidx.annotation.Keep

import x8.b_2

/**
 * The list sits under the capitalised key "PaymentMethods".
 */
@Keep
data class PaymentMethodsData(
    @b_2("PaymentMethods")
    var paymentMethodList: List<PaymentMethod>? = null,
)
