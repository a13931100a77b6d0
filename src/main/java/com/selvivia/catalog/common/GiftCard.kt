package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Holds the JSON "IsGiftCard" flag, which is null when the key is absent.
 */
@Keep
data class GiftCard(
    @SerializedName("IsGiftCard")
    var isGiftCard: Boolean? = null,
)
