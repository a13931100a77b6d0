/*
 * Stand-in for the payment SDK's source types (stubs/solvilix): the types the app names, by their API names.
 */
package co.solvilix.android.models

open class SourceType(val name: String) {
    object TrueMoney : SourceType("truemoney")
    object BillPaymentTescoLotus : SourceType("bill_payment_tesco_lotus")
    object Alipay : SourceType("alipay")

    sealed class InternetBanking(name: String) : SourceType(name) {
        object Bay : InternetBanking("internet_banking_bay")
        object Bbl : InternetBanking("internet_banking_bbl")
    }

    companion object {
        /** The source type of the given API name. */
        fun creator(name: String): SourceType = SourceType(name)
    }
}
