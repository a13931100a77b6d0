package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Holds one manufacturer name from the JSON "Name" key, or null when it is absent.
 */
@Keep
data class ProductManufacturers(
    @SerializedName("Name")
    var name: String? = null,
)
