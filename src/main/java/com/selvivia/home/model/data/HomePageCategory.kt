/*
 * One category as sent by the server: numeric id under "CategoryId", display name under "Name".
 */
package com.selvivia.home.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomePageCategory(

    @SerializedName("CategoryId")
    var categoryId: Int = 0,

    @SerializedName("Name")
    var name: String = ""
)
