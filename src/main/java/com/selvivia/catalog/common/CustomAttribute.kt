package com.selvivia.catalog.common

import androidx.annotation.Keep

import x8.b_2

@Keep
open class CustomAttribute {

    @b_2("AllowedFileExtensions")
    var allowedFileExtensions: List<Any>? = null

    @b_2("AttributeControlType")
    var attributeControlType: Int? = null

    @b_2("CustomProperties")
    var customProperties: CustomProperties? = null

    @b_2("DefaultValue")
    var defaultValue: String? = null

    @b_2("TextPrompt")
    var textPrompt: String? = null

    @b_2("Description")
    var description: String? = ""

    @b_2("HasCondition")
    var hasCondition: Boolean? = false

    @b_2("Id")
    var id: Long? = 0L

    @b_2("IsRequired")
    var isRequired: Boolean? = false

    @b_2("Name")
    var name: String? = ""

    @b_2("ProductId")
    var productId: Long? = 0L

    @b_2("SelectedDay")
    var selectedDay: Int? = 0

    @b_2("SelectedMonth")
    var selectedMonth: Int? = 0

    @b_2("SelectedYear")
    var selectedYear: Int? = 0

    @b_2("Values")
    var values: List<AttributeControlValue> = listOf()

    /**
     * Equality looks only at id, so subclasses with the same id compare equal, as do two null ids.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CustomAttribute) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, like 0L, keeping hashCode consistent with equals.
        return id?.hashCode() ?: 0
    }

}
