package com.selvivia.networking.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The fields every shop API answer carries beside its "Data"; errorMessage joins the error list,
 * null when there is none.
 */
@Keep
open class BaseResponse(
    @SerializedName("ErrorList")
    var errorList: List<String>? = null,
) {
    val errorMessage: String?
        get() = errorList?.takeIf { it.isNotEmpty() }?.joinToString("\n")
}
