package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * rating is the average star value: the rating sum over the number of reviews, 0 without reviews.
 */
@Keep
data class ReviewOverviewModel(
    @SerializedName("RatingSum")
    var ratingSum: Int? = null,
    @SerializedName("TotalReviews")
    var totalReviews: Int? = null,
) {
    val rating: Float
        get() = if ((totalReviews ?: 0) == 0) 0f else (ratingSum ?: 0).toFloat() / (totalReviews ?: 0)
}
