/*
 * Gson-mapped Solvilix payment method that converts itself into the app's PaymentMethod model.
 * toPaymentMethod copies each scalar field and converts every entry of the Info list through
 * SolvilixSubPaymentMethod.toSubPaymentMethod. It converts the separately held selected sub method
 * the same way.
 */
package com.selvivia.order.model.data

import androidx.annotation.Keep

import com.selvivia.payment.model.PaymentMethod
import com.selvivia.payment.model.SubPaymentMethod
import com.google.gson.annotations.SerializedName

/** An Solvilix payment method's data class. */
@Keep
data class SolvilixPaymentMethod(

    @SerializedName("PaymentMethod") var paymentMethod: String? = null,
    @SerializedName("GroupType") var groupType: String? = null,
    @SerializedName("GroupName") var groupName: String? = null,
    @SerializedName("ActionUrl") var actionUrl: String? = null,
    @SerializedName("SourceType") var sourceType: String? = null,
    @SerializedName("Enable") var isEnable: Boolean? = false,
    @SerializedName("Minimum") var minimum: Double = 0.0,
    @SerializedName("Info") var subPaymentMethodList: List<SolvilixSubPaymentMethod>? = null
) {

    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode,
     * toString and copy ignore it; set it before calling toPaymentMethod for the selection to
     * carry over.
     */
    var selectedSubPaymentMethod: SolvilixSubPaymentMethod? = null

    fun toPaymentMethod(): PaymentMethod {

        /** Base variables. */
        val paymentMethod = PaymentMethod()
        paymentMethod.paymentMethod = this.paymentMethod
        paymentMethod.groupType = this.groupType
        paymentMethod.groupName = this.groupName
        paymentMethod.actionUrl = this.actionUrl
        paymentMethod.sourceType = this.sourceType
        paymentMethod.isEnable = this.isEnable
        paymentMethod.minimum = this.minimum

        /** Information. */
        this.subPaymentMethodList?.let {
            // A null or empty Info list leaves the target's subPaymentMethodList as
            // PaymentMethod() created it, instead of assigning an empty list.
            if (it.isNotEmpty()) {
                val subPaymentMethodList: MutableList<SubPaymentMethod> = mutableListOf()
                for (subPaymentMethod in it) {
                    subPaymentMethodList.add(subPaymentMethod.toSubPaymentMethod())
                }
                paymentMethod.subPaymentMethodList = subPaymentMethodList
            }
        }

        /** Selected information. */
        paymentMethod.selectedSubPaymentMethod = selectedSubPaymentMethod?.toSubPaymentMethod()

        return paymentMethod
    }
}
