/*
 * Gson model for a state option; id() falls back to 0, and toString shows the name.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AvailableState(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
) {
    fun id() = id ?: 0

    override fun toString(): String {
        return this.name ?: ""
    }
}
