/*
 * Checks how a RewardPoint bound by Gson inside CartResponse picks its balance. The server balance
 * of 50 is used when no user balance is set, a user balance of 20 overrides it, and an empty
 * RewardPoint yields 0.
 */
package com.selvivia.cart.model.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class CartResponseTest {

    @Test
    fun rewardPointBalancePrefersTheUsersBalance() {
        val cart = Gson().fromJson(
            """{"Data":{"RewardPoint":{"DisplayRewardPoints":true,"RewardPointsBalance":50,"RewardPointsAmount":"5 THB"},
               "PaymentWorkflowRequired":true},"ErrorList":[]}""",
            CartResponse::class.java
        )
        val points = cart.data!!.rewardPoint!!
        assertEquals(true, points.isDisplayRewardPoints)
        assertEquals("5 THB", points.rewardPointsAmount)
        assertEquals(50.0, points.getRewardPointsBalance(), 0.0)
        assertEquals(20.0, points.copy(rewardPointsBalanceUser = 20.0).getRewardPointsBalance(), 0.0)
        assertEquals(0.0, RewardPoint().getRewardPointsBalance(), 0.0)
    }
}
