package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import x8.JsonKey

/**
 * Every property has a default, so a no-argument constructor exists. rewardPointsAmount defaults
 * to a bare Any, not a number; check its type before use.
 */
@Keep
data class PaymentMethodModel(
        @field:JsonKey("DisplayRewardPoints")
        var displayRewardPoints: Boolean = false,
        @field:JsonKey("PaymentMethods")
        var paymentMethods: List<PaymentMethodService> = mutableListOf(),
        @field:JsonKey("RewardPointsAmount")
        var rewardPointsAmount: Any = Any(),
        @field:JsonKey("RewardPointsBalance")
        var rewardPointsBalance: Double = 0.0,
        @field:JsonKey("RewardPointsEnoughToPayForOrder")
        var rewardPointsEnoughToPayForOrder: Boolean = false,
        @field:JsonKey("UseRewardPoints")
        var useRewardPoints: Boolean = false
)
