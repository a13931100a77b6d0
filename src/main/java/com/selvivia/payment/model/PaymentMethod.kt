/*
 * Models one payment option deserialized by Gson, plus a selected sub-method that is set on the
 * client and not read from JSON. getSolvilixSourceType and getPaymentMethodDisplayName check the
 * selected sub-method before the group's own fields. getPaymentMethodNameWithGroup puts
 * paymentMethod in front of the display name, while the icon depends only on paymentMethod and
 * groupType.
 */
package com.selvivia.payment.model

import androidx.annotation.Keep
import com.selvivia.home.R

import java.util.Locale

import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethod(
    @SerializedName("paymentMethod")
    var paymentMethod: String? = null,

    @SerializedName("groupType")
    var groupType: String? = null,

    @SerializedName("groupName")
    var groupName: String? = null,

    @SerializedName("actionUrl")
    var actionUrl: String? = null,

    @SerializedName("sourceType")
    var sourceType: String? = null,

    @SerializedName("enable")
    var isEnable: Boolean? = false,

    @SerializedName("enableMobile")
    var isEnableMobile: Boolean? = false,

    @SerializedName("minimum")
    var minimum: Double = 0.0,

    @SerializedName("info")
    var subPaymentMethodList: List<SubPaymentMethod>? = null,
) {

    /// Meta ///
    var selectedSubPaymentMethod: SubPaymentMethod? = null

    /**
     * Builds a new instance with every constructor field assigned; selectedSubPaymentMethod stays
     * null, and subPaymentMethodList points to the same list object as the source.
     */
    fun copy(): PaymentMethod {
        return PaymentMethod().also {
            it.paymentMethod = paymentMethod
            it.groupType = groupType
            it.groupName = groupName
            it.actionUrl = actionUrl
            it.sourceType = sourceType
            it.isEnable = isEnable
            it.isEnableMobile = isEnableMobile
            it.minimum = minimum
            it.subPaymentMethodList = subPaymentMethodList
        }
    }

    // Resource ids of the payment method icons
    fun getIconDrawableRes(): Int = when {
        // Only paymentMethod "Solvilix" with one of these five group types gets its own icon; any
        // other pair, nulls included, falls back to the internet banking icon.
        paymentMethod == "Solvilix" && groupType == "CreditCard" -> R.mipmap.ic_payment_credit_card
        paymentMethod == "Solvilix" && groupType == "TrueMoney"  -> R.mipmap.ic_payment_truemoney
        paymentMethod == "Solvilix" && groupType == "TescoLotus" -> R.mipmap.ic_payment_tesco_lotus
        paymentMethod == "Solvilix" && groupType == "AliPay" -> R.mipmap.ic_payment_alipay
        paymentMethod == "Solvilix" && groupType == "InternetBanking" -> R.mipmap.ic_payment_internet_banking
        else -> R.mipmap.ic_payment_internet_banking
    }

    /**
     * When a sub-method is selected, only its Solvilix source decides the result and the sourceType
     * field is ignored. Unrecognised values return null.
     */
    fun getSolvilixSourceType(): co.solvilix.android.models.SourceType? {
        var sourceType: co.solvilix.android.models.SourceType? = null
        // A selected sub-method takes precedence: if its source is neither Bay nor Bbl, the result
        // is null even when sourceType would match below.
        if (this.selectedSubPaymentMethod != null) {
            val solvilixSource = this.selectedSubPaymentMethod!!.solvilixSource
            if (solvilixSource == "internet_banking_bay") {
                sourceType = co.solvilix.android.models.SourceType.InternetBanking.Bay
            }
            else if (solvilixSource == "internet_banking_bbl") {
                sourceType = co.solvilix.android.models.SourceType.InternetBanking.Bbl
            }
        }
        else if (this.sourceType == "credit_card") {
            sourceType = co.solvilix.android.models.SourceType.creator("credit_card")
        }
        else if (this.sourceType == "truemoney") {
            sourceType = co.solvilix.android.models.SourceType.TrueMoney
        }
        else if (this.sourceType == "bill_payment_tesco_lotus") {
            sourceType = co.solvilix.android.models.SourceType.BillPaymentTescoLotus
        }
        else if (this.sourceType == "alipay") {
            sourceType = co.solvilix.android.models.SourceType.Alipay
        }
        return sourceType
    }

    fun getPaymentMethodDisplayName(): String {
        // The "group/detail" form needs both a selected sub-method and a non-null paymentMethod; a
        // null groupName becomes an empty prefix.
        selectedSubPaymentMethod?.let { subPaymentMethod ->
            paymentMethod?.let { paymentMethod ->

                when (paymentMethod) {

                    "2C2P Payment", "2C2P PGW" ->  {
                        // A non-null displayName is used even when blank, and only a null one
                        // falls back to channelCode; for example, group "Card" with channel "VISA"
                        // gives "Card/VISA".
                        subPaymentMethod.displayName?.let {
                            return "${groupName ?: ""}/$it"
                        }

                        return "${groupName ?: ""}/${subPaymentMethod.channelCode ?: ""}"
                    }

                    "123 Service" -> {
                        val agentCode = subPaymentMethod.one23AgentCode ?: ""
                        return "${groupName ?: ""}/$agentCode"
                    }

                    "Solvilix" -> {
                        // Any exception inside this block is swallowed, and the method then falls
                        // through to return groupName alone.
                        try {
                            (subPaymentMethod.displayName ?: "").let {
                                // Unlike the 2C2P branch, this branch skips a blank displayName.
                                if (it.isNotBlank()) {
                                    return "${groupName ?: ""}/$it"
                                }
                            }

                            (subPaymentMethod.solvilixSource ?: "").also {
                                // Takes the last underscore-separated part in upper case: with
                                // groupName "Bank", source "internet_banking_bbl" gives
                                // "Bank/BBL", and a null or empty source gives "Bank/".
                                val splitIt = it.split("_")
                                if (splitIt.isNotEmpty()) {
                                    val lastString = splitIt[splitIt.size - 1]
                                        .uppercase(Locale.ROOT)
                                    return "${groupName ?: ""}/${lastString}"
                                }
                            }
                        }
                        catch (t: Throwable) { }
                    }
                }

            }
        }

        // Reached when no sub-method is selected, when paymentMethod is null or not one of the
        // names above, or when the Solvilix block throws.
        return groupName ?: ""
    }

    /**
     * For example, "Solvilix/Bank/BBL". A null paymentMethod appears as the text "null".
     */
    fun getPaymentMethodNameWithGroup(): String {
        return "$paymentMethod/${getPaymentMethodDisplayName()}"
    }

}
