package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

/**
 * rating is the average star value: the rating sum over the number of reviews, 0 without reviews.
 */
@Keep
data class ReviewOverviewModel(
    @b_2("RatingSum")
    var ratingSum: Int? = null,
    @b_2("TotalReviews")
    var totalReviews: Int? = null,
) {
    val rating: Float
        get() = if ((totalReviews ?: 0) == 0) 0f else (ratingSum ?: 0).toFloat() / (totalReviews ?: 0)
}
