/*
 * Gson-mapped return action with all-nullable fields; toString gives the name, or an empty string
 * when the name is missing, never "null".
 */
package com.selvivia.order.model.data

import androidx.annotation.Keep

import com.selvivia.catalog.common.CustomProperties
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableReturnAction(
    @SerializedName("CustomProperties")
    val customProperties: CustomProperties?,
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Name")
    val name: String?
) {

    override fun toString(): String {
        return name ?: ""
    }
}
