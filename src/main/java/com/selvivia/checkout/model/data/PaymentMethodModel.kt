/*
 * Maps the payment step JSON through Gson, holding the offered PaymentMethodService entries and
 * the reward points figures.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and absent keys keep these
 * values; rewardPointsAmount is Any, so it takes any JSON type.
 */
@Keep
data class PaymentMethodModel(
        @field:SerializedName("DisplayRewardPoints")
        var displayRewardPoints: Boolean = false,
        @field:SerializedName("PaymentMethods")
        var paymentMethods: List<PaymentMethodService> = mutableListOf(),
        @field:SerializedName("RewardPointsAmount")
        var rewardPointsAmount: Any = Any(),
        @field:SerializedName("RewardPointsBalance")
        var rewardPointsBalance: Double = 0.0,
        @field:SerializedName("RewardPointsEnoughToPayForOrder")
        var rewardPointsEnoughToPayForOrder: Boolean = false,
        @field:SerializedName("UseRewardPoints")
        var useRewardPoints: Boolean = false
)
