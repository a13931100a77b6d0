package com.selvivia.payment.model

import androidx.annotation.Keep

import x8.b_2

/**
 * Carries back only the checkout step, under the same key that PaymentInput uses.
 */
@Keep
data class PaymentOutput(
    @b_2("checkoutStep") var checkoutStep: Int,
)
