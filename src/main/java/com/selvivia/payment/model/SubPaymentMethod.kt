/*
 * Holds one sub-payment option read from JSON through Gson, and derives a display code for it from
 * whichever identifying field is filled in first. The priority order is given in the KDoc of
 * getSubPaymentMethodCode.
 */
package com.selvivia.payment.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SubPaymentMethod(
    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("one23AgentCode")
    var one23AgentCode: String? = null,

    @SerializedName("one23PaymentMethod")
    var one23PaymentMethod: String? = null,

    @SerializedName("solvilixSource")
    var solvilixSource: String? = null,

    @SerializedName("enable")
    var isEnable: Boolean? = null,

    @SerializedName("enableMobile")
    var isEnableMobile: Boolean? = false,

    @SerializedName("channelCode")
    var channelCode: String? = null,

    @SerializedName("displayName")
    var displayName: String? = null
) {

    /**
     * Returns the first non-blank of displayName, one23AgentCode, the Solvilix source code, then
     * channelCode; "Unknown" if all are null or blank.
     */
    fun getSubPaymentMethodCode(): String {
        return when {
            // The elvis fallback is only there because a mutable property cannot be smart-cast
            // after the blank check.
            !(displayName.isNullOrBlank()) -> displayName ?: ""
            !(one23AgentCode.isNullOrBlank()) -> one23AgentCode ?: ""
            !(solvilixSource.isNullOrBlank()) -> {
                try {
                    // The code is the last "_"-separated part of the Solvilix source
                    val parts = solvilixSource?.split("_")
                    if (parts.isNullOrEmpty()) {
                        ""
                    } else {
                        // The last segment is upper-cased, so a source of "abc_def" yields "DEF".
                        parts[parts.size - 1].uppercase()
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
