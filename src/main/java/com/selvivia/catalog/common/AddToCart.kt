/*
 * Holds the nullable "PreOrderAvailabilityStartDateTimeUtc" string from JSON, which is null when
 * the key is absent.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddToCart(
    @SerializedName("PreOrderAvailabilityStartDateTimeUtc")
    var preOrderAvailabilityStartDateTimeUtc: String? = null,
)
