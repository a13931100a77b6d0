package com.selvivia.catalog.common

import androidx.annotation.Keep

import x8.b_2

/**
 * Same fields as AvailableCategory but keeps the generated data-class toString.
 */
@Keep
data class AvailableManufacturer(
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
)
