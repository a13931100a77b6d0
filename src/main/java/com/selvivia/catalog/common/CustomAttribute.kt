/*
 * Describes one configurable attribute, filled from JSON: its control type, prompt, default value,
 * required flag, date parts and allowed values. The class is open so that checkout and customer
 * attributes share these fields, and identity rests on id alone.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class CustomAttribute {

    @SerializedName("AllowedFileExtensions")
    var allowedFileExtensions: List<Any>? = null

    @SerializedName("AttributeControlType")
    var attributeControlType: Int? = null

    @SerializedName("CustomProperties")
    var customProperties: CustomProperties? = null

    @SerializedName("DefaultValue")
    var defaultValue: String? = null

    @SerializedName("TextPrompt")
    var textPrompt: String? = null

    @SerializedName("Description")
    var description: String? = ""

    @SerializedName("HasCondition")
    var hasCondition: Boolean? = false

    @SerializedName("Id")
    var id: Long? = 0L

    @SerializedName("IsRequired")
    var isRequired: Boolean? = false

    @SerializedName("Name")
    var name: String? = ""

    @SerializedName("ProductId")
    var productId: Long? = 0L

    @SerializedName("SelectedDay")
    var selectedDay: Int? = 0

    @SerializedName("SelectedMonth")
    var selectedMonth: Int? = 0

    @SerializedName("SelectedYear")
    var selectedYear: Int? = 0

    @SerializedName("Values")
    var values: List<AttributeControlValue> = listOf()

    /**
     * Only id is compared. Two attributes with null ids are equal, and so are subclasses of
     * different kinds that have the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CustomAttribute) return false
        return other.id == id
    }

    /**
     * Hashes id alone to stay consistent with equals; a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

}
