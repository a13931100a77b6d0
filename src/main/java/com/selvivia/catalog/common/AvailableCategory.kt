package com.selvivia.catalog.common

import androidx.annotation.Keep

import x8.b_2

@Keep
data class AvailableCategory(
        @b_2("Disabled")
        val disabled: Boolean?,
        @b_2("Group")
        val group: Any?,
        @b_2("Selected")
        val selected: Boolean?,
        @b_2("Text")
        val text: String?,
        @b_2("Value")
        val value: String?
){
    /**
     * Overrides the data-class toString to return just text, or an empty string when text is null.
     */
    override fun toString(): String {
        return this@AvailableCategory.text ?: ""
    }
}
