/*
 * Plain JVM tests of two values OrderDetailsData derives from its fields, with each object built
 * through named arguments.
 */
package com.selvivia.order.model.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderDetailsDataTest {

    @Test
    fun tescoLotusBarcodeComesWithoutTheObjectsBraces() {
        // Only the value of the Barcode entry comes back, whatever other entries the map holds;
        // with no Barcode key the result is an empty string.
        assertEquals("885123", OrderDetailsData(customValues = mapOf("Barcode" to "885123")).getTescoLotusBarcode())
        assertEquals("885123", OrderDetailsData(customValues = linkedMapOf("Ref" to "A1", "Barcode" to "885123")).getTescoLotusBarcode())
        assertEquals("", OrderDetailsData(customValues = mapOf("Ref" to "A1")).getTescoLotusBarcode())
    }

    @Test
    fun onlyASolvilixTescoLotusOrderIsAPendingTescoLotusPayment() {
        // For a Solvilix payment with group type TescoLotus, status ids 10 and 20 both count as
        // pending, but payment status 30 does not; a cash on delivery order is false even with
        // status 20.
        val tesco = OrderDetailsData(paymentMethod = "Solvilix", paymentGroupType = "TescoLotus", orderStatusId = 10, paymentStatusId = 10)
        assertTrue(tesco.isPayWithSolvilixTescoLotusAndPending())
        assertTrue(tesco.copy(orderStatusId = 20, paymentStatusId = 20).isPayWithSolvilixTescoLotusAndPending())
        assertFalse(tesco.copy(paymentStatusId = 30).isPayWithSolvilixTescoLotusAndPending())
        assertFalse(tesco.copy(paymentMethod = "Cash on delivery", paymentGroupType = null, paymentStatusId = 20).isPayWithSolvilixTescoLotusAndPending())
    }
}
