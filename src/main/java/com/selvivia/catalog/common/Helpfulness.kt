/*
 * Holds a review's yes and no helpfulness totals, mapped from JSON by Gson; any field may be null.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Helpfulness(
    @SerializedName("ProductReviewId") var productReviewId: Int? = null,
    @SerializedName("HelpfulYesTotal") var helpfulYesTotal: Int? = null,
    @SerializedName("HelpfulNoTotal") var helpfulNoTotal: Int? = null
)
