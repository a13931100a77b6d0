package com.selvivia.cart.model.data

import androidx.annotation.Keep
import x8.JsonName

@Keep
data class RewardPoint(
    @JsonName("DisplayRewardPoints") var isDisplayRewardPoints: Boolean? = null,
    @JsonName("RewardPointsBalance") var rewardPointsBalance: Double? = null,
    @JsonName("RewardPointsAmount") var rewardPointsAmount: String? = null,
    @JsonName("RewardPointsEnoughToPayForOrder") var rewardPointsEnoughToPayForOrder: Boolean? = null,
    @JsonName("UseRewardPoints") var isUseRewardPoints: Boolean? = null,
    @JsonName("RewardPointsBalanceUser") var rewardPointsBalanceUser: Double? = null,
) {
    // Prefers the user's balance, falls back to the general balance, then to zero.
    fun getRewardPointsBalance(): Double = rewardPointsBalanceUser ?: rewardPointsBalance ?: 0.0
}
