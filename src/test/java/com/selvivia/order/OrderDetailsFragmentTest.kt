/*
 * Hosts OrderDetailsFragment for order 1001 and checks the labelled text of each field once the
 * order has loaded.
 */
package com.selvivia.order

import androidx.core.os.bundleOf
import com.selvivia.home.R
import home.host
import home.text
import home.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailsFragmentTest {

    @Test
    fun showsOrderWithTotalsPaymentAndAddress() {
        val fragment = OrderDetailsFragment().apply { arguments = bundleOf("orderId" to 1001) }
        host(fragment)
        val view = fragment.requireView()
        // Only the order number is polled, because the fields are filled after loading; once it
        // matches, the rest are read directly, with amounts in baht to two decimals and the
        // address lines joined by newlines.
        waitFor { view.text(R.id.order_number) == "Order: SV-1001" }
        assertEquals("Status: Pending", view.text(R.id.order_status))
        assertEquals("Date: 02/05/2024 10:15", view.text(R.id.order_date))
        assertEquals("Subtotal: ฿700.00", view.text(R.id.order_subtotal))
        assertEquals("Total: ฿750.00", view.text(R.id.order_total))
        assertEquals("Payment method: COD/Cash", view.text(R.id.payment_method))
        assertEquals("Shipping address: Mali Chai\n12 Sukhumvit Rd\nBangkok 10110\nThailand", view.text(R.id.shipping_address))
    }
}
