/*
 * Holds a category's JSON "Id", which is 0 when absent, and its nullable "Name".
 */
package com.selvivia.main.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Name")
    var name: String? = null
)
