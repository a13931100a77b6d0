/*
 * Holds a manufacturer's JSON "Id", which is 0 when absent, and its nullable "Name".
 */
package com.selvivia.home.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Manufacturer(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Name")
    var name: String? = null
)
