/*
 * Writes a PaymentInput to a Parcel, rewinds the parcel and reads it back through CREATOR,
 * expecting an equal object.
 */
package com.selvivia.payment.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentInputTest {

    @Test
    fun survivesParcel() {
        val input = PaymentInput("https://pay/1", 199.5, "Solvilix", 3, 42)
        val parcel = Parcel.obtain()
        input.writeToParcel(parcel, 0)
        // Without rewinding to zero, the read would start after the written data.
        parcel.setDataPosition(0)
        assertEquals(input, PaymentInput.CREATOR.createFromParcel(parcel))
    }
}
