package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

@Keep
data class ReviewOverviewModel(
    @b_2("Rating") var rating: Float? = null,
    @b_2("TotalReviews") var totalReviews: Int? = null
)
