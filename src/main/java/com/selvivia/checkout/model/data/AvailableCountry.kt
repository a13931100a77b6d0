/*
 * Gson model for one selectable country option. Its accessors turn nullable fields into non-null
 * defaults. toString returns the display text, so the option shows as its name wherever toString
 * is used.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableCountry(
    @SerializedName("Disabled")
    var disabled: Boolean? = null,
    @SerializedName("Group")
    var group: Any? = null,
    @SerializedName("Selected")
    var selected: Boolean? = null,
    @SerializedName("Text")
    var text: String? = null,
    @SerializedName("Value")
    var value: String? = null
) {
    fun value() = value ?: ""

    fun selected() = selected == true

    override fun toString(): String {
        return this.text ?: ""
    }
}
