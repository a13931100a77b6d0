/*
 * Wraps the reply of a manufacturer lookup: Gson reads the Data, ErrorList and Message keys of the
 * JSON envelope into these nullable fields.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.selvivia.home.model.data.Manufacturer
import com.google.gson.annotations.SerializedName

@Keep
data class ProductByManufacturerResponse(
    @SerializedName("Data")
    val manufacturer: Manufacturer? = null,
    @SerializedName("ErrorList")
    val errorList: List<String>? = null,
    @SerializedName("Message")
    val message: Any? = null
)
