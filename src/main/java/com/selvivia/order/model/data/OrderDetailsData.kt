/*
 * Maps an order returned by the server through Gson and derives display text and button state from
 * its fields. The payment helpers read paymentMethod, paymentGroupType, paymentMethodCode and
 * solvilixPaymentMethod together to pick a group and a sub-method from solvilixPaymentList.
 * getPaymentMethod also mutates each group's selectedSubPaymentMethod in place.
 * updateIsEBookToItems writes each item's isEBook flag, which isEnableReorderButton later reads,
 * so the reorder result depends on whether the update ran first. Address and date text comes from
 * the A3 helpers, which get a weakly held Context.
 */
package com.selvivia.order.model.data

import A3.formatAddress
import A3.formatDate

import O7.Translations

import android.content.Context

import androidx.annotation.Keep

import com.selvivia.account.addresses.model.data.AddressModel
import com.selvivia.cart.model.data.GiftCard
import com.selvivia.catalog.common.CustomProperties
import com.selvivia.cart.model.data.TaxRate
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.lang.ref.WeakReference

@Keep
data class OrderDetailsData(
    @SerializedName(value = "BillingAddress")
    var billingAddress: AddressModel? = null,
    @SerializedName(value = "CanRePostProcessPayment")
    var canRePostProcessPayment: Boolean? = null,
    @SerializedName(value = "CheckoutAttributeInfo")
    var checkoutAttributeInfo: String? = null,
    @SerializedName(value = "CreatedOn")
    var createdOn: String? = null,
    @SerializedName(value = "CustomOrderNumber")
    var customOrderNumber: String? = null,
    @SerializedName(value = "CustomProperties")
    var customProperties: CustomProperties? = null,
    @SerializedName(value = "CustomValues")
    var customValues: Any? = null,
    @SerializedName(value = "DisplayTax")
    var displayTax: Boolean? = null,
    @SerializedName(value = "DisplayTaxRates")
    var displayTaxRates: Boolean? = null,
    @SerializedName(value = "DisplayTaxShippingInfo")
    var displayTaxShippingInfo: Boolean? = null,
    @SerializedName(value = "GiftCards")
    var giftCards: List<GiftCard>? = null,
    @SerializedName(value = "Id")
    var id: Int? = null,
    @SerializedName(value = "IsReOrderAllowed")
    var isReOrderAllowed: Boolean? = null,
    @SerializedName(value = "IsReturnRequestAllowed")
    var isReturnRequestAllowed: Boolean? = null,
    @SerializedName(value = "IsShippable")
    var isShippable: Boolean? = null,
    @SerializedName(value = "Items")
    var items: List<OrderItem> = listOf(),
    @SerializedName(value = "OrderNotes")
    var orderNotes: List<OrderNotes>? = null,
    @SerializedName(value = "OrderShipping")
    var orderShipping: String? = null,
    @SerializedName(value = "OrderStatus")
    var orderStatus: String? = null,
    @SerializedName(value = "OrderStatusId")
    var orderStatusId: Int? = null,
    @SerializedName(value = "OrderSubTotalDiscount")
    var orderSubTotalDiscount: String? = null,
    @SerializedName(value = "OrderSubtotal")
    var orderSubtotal: String? = null,
    @SerializedName(value = "OrderTotal")
    var orderTotal: String? = null,
    @SerializedName(value = "OrderTotalDiscount")
    var orderTotalDiscount: String? = null,
    @SerializedName(value = "PdfInvoiceDisabled")
    var pdfInvoiceDisabled: Boolean? = null,
    @SerializedName(value = "PickupAddress")
    var pickupAddress: AddressModel? = null,
    @SerializedName(value = "PickupInStore")
    var pickupInStore: Boolean? = null,
    @SerializedName(value = "PricesIncludeTax")
    var pricesIncludeTax: Boolean? = null,
    @SerializedName(value = "PrintMode")
    var printMode: Boolean? = null,
    @SerializedName(value = "RedeemedRewardPoints")
    var redeemedRewardPoints: Double? = null,
    @SerializedName(value = "RedeemedRewardPointsAmount")
    var redeemedRewardPointsAmount: String? = null,
    @SerializedName(value = "Shipments")
    var shipments: List<ShipmentItem>? = null,
    @SerializedName(value = "ShippingAddress")
    var shippingAddress: AddressModel? = null,
    @SerializedName(value = "ShippingMethod")
    var shippingMethod: String? = null,
    @SerializedName(value = "ShippingStatus")
    var shippingStatus: String? = null,
    @SerializedName(value = "ShippingStatusId")
    var shippingStatusId: Int? = null,
    @SerializedName(value = "ShowSku")
    var showSku: Boolean? = null,
    @SerializedName(value = "ShowVendorName")
    var showVendorName: Boolean? = null,
    @SerializedName(value = "SolvilixClientId")
    var solvilixClientId: String? = null,
    @SerializedName(value = "SolvilixMerchantName")
    var solvilixMerchantName: String? = null,
    @SerializedName(value = "SolvilixSubmitLabel")
    var solvilixSubmitLabel: String? = null,
    @SerializedName(value = "SolvilixOrderTotal")
    var solvilixOrderTotal: Long? = null,
    @SerializedName(value = "SolvilixPaymentList")
    var solvilixPaymentList: ArrayList<SolvilixPaymentMethod>? = null,
    @SerializedName(value = "Currency")
    var currency: String? = null,
    @SerializedName(value = "PaymentMethod")
    var paymentMethod: String? = null,
    @SerializedName(value = "PaymentMethodAdditionalFee")
    var paymentMethodAdditionalFee: Any? = null,
    @SerializedName(value = "PaymentMethodStatus")
    var paymentMethodStatus: String? = null,
    @SerializedName(value = "PaymentStatusId")
    var paymentStatusId: Int? = null,
    @SerializedName(value = "PaymentMethodType")
    var paymentMethodType: String? = null,
    @SerializedName(value = "PaymentMethodName")
    var paymentMethodName: String? = null,
    @SerializedName(value = "PaymentGroupType")
    var paymentGroupType: String? = null,
    @SerializedName(value = "PaymentMethodCode")
    var paymentMethodCode: String? = null,
    @SerializedName(value = "SolvilixPaymentMethod")
    var solvilixPaymentMethod: String? = null,
    @SerializedName(value = "PaymentMethodSystemName")
    var paymentMethodSystemName: String? = null,
    @SerializedName(value = "Tax")
    var tax: String? = null,
    @SerializedName(value = "TaxRates")
    var taxRates: List<TaxRate>? = null,
    @SerializedName(value = "VatNumber")
    var vatNumber: Any? = null
) {

    // Marks the sub-method of the matching group as selected and clears the selection of all other groups.
    fun getPaymentMethod(): SolvilixPaymentMethod? {
        // A value of -1 means no group matched. A later matching group overwrites an earlier
        // index, so with duplicate groupType values the last match is returned.
        var index = -1
        val list = solvilixPaymentList
        // Only an "Solvilix" order with a payment list is touched. Every group is mutated in place:
        // the group matching paymentGroupType gets its selected sub-method, and every other group
        // is reset to null.
        if (paymentMethod == "Solvilix" && list != null) {
            list.forEachIndexed { key, it ->
                if (it.groupType == paymentGroupType) {
                    // The element is mutated directly, so the selection is visible through every
                    // reference to this list.
                    index = key
                    // The selection is null when no sub-method's solvilixSource equals
                    // solvilixPaymentMethod or the sub-list is null.
                    val foundMethod: SolvilixSubPaymentMethod? = it.subPaymentMethodList?.firstOrNull {
                        it.solvilixSource == solvilixPaymentMethod
                    }
                    it.selectedSubPaymentMethod = foundMethod
                    solvilixPaymentList?.set(index, it)
                } else {
                    it.selectedSubPaymentMethod = null
                    solvilixPaymentList?.set(key, it)
                }
            }
        }
        // The result is null when the method is not "Solvilix", the list is null, or no group
        // matched.
        return if (index > -1) solvilixPaymentList?.get(index) else null
    }

    // Pulls the barcode text out of customValues by scanning its JSON form. For example,
    // {"Barcode":"12345","Ref":"x"} splits into {"Barcode":"12345" and "Ref":"x"}. Stripping the
    // quotes gives {Barcode:12345, and removing the prefix and trimming braces gives 12345.
    fun getTescoLotusBarcode(): String {
        val tempString: String = if (customValues != null) {
            // Any serialization failure is turned into an empty string, which then yields an empty
            // result.
            try { Gson().toJson(customValues, Any::class.java) } catch (e: Throwable) { "" }
        } else {
            ""
        }
        // The serialized JSON is split on commas and quotes are stripped. The first piece
        // containing "Barcode" is returned with the "Barcode:" prefix and the object's braces removed.
        tempString.split(",").forEach {
            val temp = it.replace("\"", "")
            if (temp.contains("Barcode")) {
                return temp.replace("Barcode:", "").trim('{', '}')
            }
        }
        // Reached when customValues is null, serialization failed, or no piece mentions "Barcode".
        return ""
    }

    // Builds the payment label shown to the user. Any case that sets nothing leaves the empty
    // starting value, which is returned at the end.
    fun getPaymentMethodDisplayName(): String {
        var result = ""
        when (paymentMethod) {
            "123 Service" -> {
                // Group types other than these two leave the result empty.
                when (paymentGroupType) {
                    "123WebPayment" -> {
                        result = "IBanking"
                        // A code of "ABC" gives "IBanking/ABC". A null or blank code leaves just
                        // "IBanking".
                        val paymentcode = if (!paymentMethodCode.isNullOrBlank()) "/$paymentMethodCode" else ""
                        result += paymentcode
                    }
                    "123Deeplink" -> {
                        result = "Mobile Banking"
                        val paymentcode = if (!paymentMethodCode.isNullOrBlank()) "/$paymentMethodCode" else ""
                        result += paymentcode
                    }
                }
            }
            "2C2P Payment", "2C2P PGW" ->  {
                // Only the 2C2PPgw group with one of the three listed QR codes gets a label; every
                // other combination yields "".
                result = when (paymentGroupType) {
                    "2C2PPgw" -> {
                        when (paymentMethodCode) {
                            "UPIEMVQR" -> "QR Payment/UPI QR"
                            "PPQR" -> "QR Payment/Prompt Pay QR"
                            "JCBQR" -> "QR Payment/JCB QR"
                            else -> ""
                        }
                    }
                    else -> ""
                }
            }
            "Solvilix" -> {
                // Unlike getPaymentMethod, this only reads the list and takes the first group
                // whose groupType matches.
                val foundPaymentMethod = solvilixPaymentList?.firstOrNull {
                    it.groupType == paymentGroupType
                }
                // With no matching group the let block is skipped and the method falls through to
                // return "".
                foundPaymentMethod?.let {
                    var groupName = it.groupName ?: ""
                    // TescoLotus shows paymentMethodName instead of the group name; a null name
                    // keeps groupName.
                    if (paymentGroupType == "TescoLotus") {
                        groupName = paymentMethodName ?: groupName
                    }
                    var bankName = ""
                    // The bank part is only looked up when the group has a non-empty sub-method
                    // list; otherwise bankName stays blank.
                    if (it.subPaymentMethodList != null && (it.subPaymentMethodList?.size
                            ?: 0) > 0
                    ) {
                        it.subPaymentMethodList?.firstOrNull {
                            it.solvilixSource == solvilixPaymentMethod
                        }?.run {
                            // Only these three sources map to a short bank code. Any other source,
                            // or no matching sub-method, leaves bankName blank for the fallback
                            // below.
                            when (solvilixSource) {
                                "internet_banking_bbl" -> {
                                    bankName = "BBL"
                                }
                                "internet_banking_ktb" -> {
                                    bankName = "KTB"
                                }
                                "internet_banking_scb" -> {
                                    bankName = "SCB"
                                }
                            }
                        }
                        if (bankName.isBlank()) {
                            bankName = Translations.translate(paymentMethodName ?: "", null)
                        }
                    }
                    // Group "G" with bank "BBL" gives "G/BBL". With a blank bank it gives "G". A
                    // blank group name gives "" even if a bank name was found.
                    return when {
                        groupName.isNotBlank() && bankName.isNotBlank() -> {
                            "$groupName/$bankName"
                        }
                        groupName.isNotBlank() -> {
                            groupName
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
            else -> {
                // For any other method, "Cash" with a non-blank paymentMethodName "N" returns
                // "Cash/" followed by the translation of "N".
                paymentMethod?.let {
                    if (it.isNotBlank() && !paymentMethodName.isNullOrBlank()) {
                        val temp = Translations.translate(paymentMethodName ?: "", null)
                        return "$it/$temp"
                    }
                }
                // With no usable name, the bare method is returned. A null or blank method falls
                // through to the empty result.
                if (!paymentMethod.isNullOrBlank()) {
                    return paymentMethod ?: ""
                }
            }
        }
        return result
    }

    // True only for a Solvilix order in the TescoLotus group, and only when both status ids are 10
    // or when paymentStatusId is 20. In the second case the order status is not checked.
    fun isPayWithSolvilixTescoLotusAndPending(): Boolean {
        if (
            ((paymentMethod == "Solvilix")
            && (paymentGroupType == "TescoLotus")
            && ((orderStatusId == 10 && paymentStatusId == 10) || (paymentStatusId == 20)))
        ) return true
        return false
    }

    // A null isReOrderAllowed counts as not allowed.
    fun isEnableReorderButton(): Boolean {
        var result = false
        if (isReOrderAllowed == true) {
            // check payment status
            if ((paymentStatusId == 30) || (orderStatusId == 40)) {
                when {
                    // A single-item order is refused when the item is flagged isEBook, when its
                    // name contains "Free e-Book", or when its name is null. A null name makes the
                    // safe call return null, which is != false.
                    items.size == 1 -> {
                        result = if (items[0].isEBook == true) {
                            false
                        } else if (items[0].productName?.contains("Free e-Book") != false) {
                            false
                        } else {
                            true
                        }
                    }
                    else -> {
                        // Orders with two or more items are enabled without checking the items. An
                        // empty list also reaches this branch, because its size is 0.
                        result = true
                    }
                }
            }
        }
        return result
    }

    fun getFormattedAddress(context: Context): String {
        // The Context is passed inside a WeakReference rather than held directly.
        return formatAddress(shippingAddress, WeakReference(context))
    }

    fun getOrderDate(context: Context): String {
        // formatDate is an extension called on the nullable createdOn, so it is reached even when
        // the date is null.
        return createdOn.formatDate(WeakReference(context))
    }

    // Sets isEBook to true only when the name contains "eBook" and none of the three excluded
    // phrases. "Novel eBook" gives true and "Novel Book + eBook" gives false. A null name makes
    // every check null, so the flag becomes false.
    fun updateIsEBookToItems() {
        items.forEach {
            if (
                (it.productName?.contains("eBook") == true)
                && it.productName?.contains("Book + eBook") == false
                && it.productName?.contains("eBook Premium") == false
                && it.productName?.contains("Free e-Book") == false
            ) {
                it.isEBook = true
            } else {
                it.isEBook = false
            }
        }
    }


}
