/*
 * Plain JVM tests of how PaymentMethod derives a Solvilix source type and its display names. Every
 * object is built through method, with the group name fixed at Bank.
 */
package com.selvivia.payment.model

import co.solvilix.android.models.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class PaymentMethodTest {

    /**
     * The group name Bank set here is the prefix of every display name expected below.
     */
    private fun method(name: String?, sub: SubPaymentMethod? = null, sourceType: String? = null) =
        PaymentMethod(paymentMethod = name, groupName = "Bank", sourceType = sourceType).apply { selectedSubPaymentMethod = sub }

    @Test
    fun solvilixSourceTypeComesFromTheSelectedSubMethodElseTheSourceType() {
        // A selected sub method's solvilixSource takes precedence over sourceType: ktb combined
        // with truemoney gives null rather than TrueMoney.
        assertSame(SourceType.InternetBanking.Bbl, method("Solvilix", SubPaymentMethod(solvilixSource = "internet_banking_bbl")).getSolvilixSourceType())
        assertSame(SourceType.InternetBanking.Bay, method("Solvilix", SubPaymentMethod(solvilixSource = "internet_banking_bay")).getSolvilixSourceType())
        assertNull(method("Solvilix", SubPaymentMethod(solvilixSource = "internet_banking_ktb"), "truemoney").getSolvilixSourceType())
        // Without a sub method, the sourceType string selects the type; credit_card is checked by
        // name only, and paypal maps to no type.
        assertSame(SourceType.TrueMoney, method("Solvilix", sourceType = "truemoney").getSolvilixSourceType())
        assertSame(SourceType.BillPaymentTescoLotus, method("Solvilix", sourceType = "bill_payment_tesco_lotus").getSolvilixSourceType())
        assertSame(SourceType.Alipay, method("Solvilix", sourceType = "alipay").getSolvilixSourceType())
        assertEquals("credit_card", method("Solvilix", sourceType = "credit_card").getSolvilixSourceType()!!.name)
        assertNull(method("Solvilix", sourceType = "paypal").getSolvilixSourceType())
    }

    @Test
    fun copyKeepsTheMobileFlag() {
        // A copy with no arguments must keep isEnableMobile.
        val copy = PaymentMethod(paymentMethod = "Solvilix", isEnable = true, isEnableMobile = true).copy()
        assertEquals(true, copy.isEnableMobile)
    }

    @Test
    fun displayNameByPaymentMethod() {
        // The display name is the group, a slash, and a sub method field chosen by paymentMethod:
        // displayName for 2C2P PGW, channelCode for 2C2P Payment, one23AgentCode for 123 Service
        // and displayName for Solvilix.
        assertEquals("Bank/KBank", method("2C2P PGW", SubPaymentMethod(displayName = "KBank", channelCode = "KB")).getPaymentMethodDisplayName())
        assertEquals("Bank/KB", method("2C2P Payment", SubPaymentMethod(channelCode = "KB")).getPaymentMethodDisplayName())
        assertEquals("Bank/7-11", method("123 Service", SubPaymentMethod(one23AgentCode = "7-11")).getPaymentMethodDisplayName())
        assertEquals("Bank/SCB Easy", method("Solvilix", SubPaymentMethod(displayName = "SCB Easy", solvilixSource = "internet_banking_scb")).getPaymentMethodDisplayName())
        // With a blank displayName, the name with group takes BBL from internet_banking_bbl,
        // giving Solvilix/Bank/BBL.
        assertEquals("Solvilix/Bank/BBL", method("Solvilix", SubPaymentMethod(displayName = " ", solvilixSource = "internet_banking_bbl")).getPaymentMethodNameWithGroup())
        // Any other method, or Solvilix without a sub method, gives the group name alone.
        assertEquals("Bank", method("PayPal", SubPaymentMethod(displayName = "x")).getPaymentMethodDisplayName())
        assertEquals("Bank", method("Solvilix").getPaymentMethodDisplayName())
    }
}
