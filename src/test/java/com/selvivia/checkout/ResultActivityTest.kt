/*
 * Launches ResultActivity with a checkout step and order id 1001 in its intent, then checks what
 * each step shows and where its buttons lead. Step 8 fills in the order number and title, and Done
 * closes the screen without starting anything. Step 7 leaves the order number empty, and Up opens
 * MainActivity.
 */
package com.selvivia.checkout

import android.content.Intent
import com.selvivia.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    private fun start(step: Int) = Robolectric.buildActivity(
        ResultActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ResultActivity::class.java).putExtra("CHECKOUT_STEP", step).putExtra("ORDER_ID", 1001)
    ).setup().get()

    @Test
    fun confirmedOrderShowsItsNumberAndDoneCloses() {
        val activity = start(8)
        assertEquals("checkout.ordernumber 1001", activity.binding.orderNumberTv.text.toString())
        assertEquals("nopstation.webapi.order.confirmed", activity.binding.toolbar.topBarTitle.text.toString())
        activity.binding.doneBtn.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun otherStepKeepsLayoutAndUpOpensHome() {
        val activity = start(7)
        assertEquals("", activity.binding.orderNumberTv.text.toString())
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Up also finishes the result screen.
        assertTrue(activity.isFinishing)
    }
}
