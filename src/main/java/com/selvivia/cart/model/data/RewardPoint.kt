/*
 * Holds a cart's reward-point settings as Gson fills them from the JSON keys named in each
 * annotation. Every field is nullable, so a key missing from the payload stays null.
 */
package com.selvivia.cart.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardPoint(
    @SerializedName("DisplayRewardPoints") var isDisplayRewardPoints: Boolean? = null,
    @SerializedName("RewardPointsBalance") var rewardPointsBalance: Double? = null,
    @SerializedName("RewardPointsAmount") var rewardPointsAmount: String? = null,
    @SerializedName("RewardPointsEnoughToPayForOrder") var rewardPointsEnoughToPayForOrder: Boolean? = null,
    @SerializedName("UseRewardPoints") var isUseRewardPoints: Boolean? = null,
    @SerializedName("RewardPointsBalanceUser") var rewardPointsBalanceUser: Double? = null,
) {
    // Prefers the user's balance, falls back to the general balance, then to zero.
    fun getRewardPointsBalance(): Double = rewardPointsBalanceUser ?: rewardPointsBalance ?: 0.0
}
