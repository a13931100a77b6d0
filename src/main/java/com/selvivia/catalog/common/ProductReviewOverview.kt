package com.selvivia.catalog.common

import android.content.Context
import androidx.annotation.Keep
import com.selvivia.R
import x8.b_2

@Keep
data class ProductReviewOverview(
    @b_2("RatingSum")
    var ratingSum: Float? = null,
    @b_2("TotalReviews")
    var totalReviews: Int? = null,
) {
    // For example "3 reviews"; ProductDetail prints the same form with 0 when there is no overview.
    fun getTotalReview(context: Context): String = "${totalReviews ?: 0} ${context.getString(R.string.catalog_review)}"
}
