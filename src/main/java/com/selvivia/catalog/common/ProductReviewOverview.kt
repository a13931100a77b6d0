package com.selvivia.catalog.common

import android.content.Context
import androidx.annotation.Keep
import com.selvivia.R
import com.google.gson.annotations.SerializedName

@Keep
data class ProductReviewOverview(
    @SerializedName("RatingSum")
    var ratingSum: Float? = null,
    @SerializedName("TotalReviews")
    var totalReviews: Int? = null,
) {
    // For example "3 reviews"; ProductDetail prints the same form with 0 when there is no overview.
    fun getTotalReview(context: Context): String = "${totalReviews ?: 0} ${context.getString(R.string.catalog_review)}"
}
