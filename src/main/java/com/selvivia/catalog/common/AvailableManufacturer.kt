/*
 * Models one manufacturer option with the same JSON fields as AvailableCategory, but keeps the
 * data class toString, which prints every field.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AvailableManufacturer(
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
)
