/*
 * Gson-mapped record of a name, an SeName and an integer id, each nullable and defaulting to null.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VendorDataModel(
    @SerializedName("Name")
    var name : String? = null,
    @SerializedName("SeName")
    var seName : String? = null,
    @SerializedName("Id")
    var id : Int?= null,
)
