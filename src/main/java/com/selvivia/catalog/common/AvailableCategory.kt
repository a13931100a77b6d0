/*
 * Models one selectable category option: a text and value pair with disabled and selected flags,
 * read from JSON.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AvailableCategory(
        @SerializedName("Disabled")
        val disabled: Boolean?,
        @SerializedName("Group")
        val group: Any?,
        @SerializedName("Selected")
        val selected: Boolean?,
        @SerializedName("Text")
        val text: String?,
        @SerializedName("Value")
        val value: String?
){
    /**
     * Returns only the text, or "" when it is null, so anything printing the option shows its
     * label.
     */
    override fun toString(): String {
        return this@AvailableCategory.text ?: ""
    }
}
