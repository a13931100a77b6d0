package com.selvivia.payment.model

import androidx.annotation.Keep

import x8.b_2

@Keep
data class SubPaymentMethod(
    @b_2("order")
    var order: Int? = null,

    @b_2("one23AgentCode")
    var one23AgentCode: String? = null,

    @b_2("one23PaymentMethod")
    var one23PaymentMethod: String? = null,

    @b_2("solvilixSource")
    var solvilixSource: String? = null,

    @b_2("enable")
    var isEnable: Boolean? = null,

    @b_2("enableMobile")
    var isEnableMobile: Boolean? = false,

    @b_2("channelCode")
    var channelCode: String? = null,

    @b_2("displayName")
    var displayName: String? = null
) {

    /**
     * Returns the first non-blank of displayName, one23AgentCode, the Solvilix source code, then
     * channelCode; "Unknown" if all are null or blank.
     */
    fun getSubPaymentMethodCode(): String {
        return when {
            !(displayName.isNullOrBlank()) -> displayName ?: ""
            !(one23AgentCode.isNullOrBlank()) -> one23AgentCode ?: ""
            !(solvilixSource.isNullOrBlank()) -> {
                try {
                    // The code is the last "_"-separated part of the Solvilix source
                    val solvilixSource = solvilixSource?.split("_")
                    if (solvilixSource.isNullOrEmpty()) {
                        ""
                    } else {
                        // Takes the last segment uppercased, e.g. "a_b_c" gives "C"; a source with
                        // no "_" is uppercased whole.
                        solvilixSource[solvilixSource.size - 1].uppercase()
                    }
                } catch (e: Throwable) {
                    ""
                }
            }
            !(channelCode.isNullOrBlank()) -> channelCode ?: ""
            else -> "Unknown"
        }
    }
}
