package com.selvivia.catalog.common

import androidx.annotation.Keep

import x8.b_2

/**
 * Every count defaults to null, so a missing total stays distinct from zero.
 */
@Keep
data class Helpfulness(
    @b_2("ProductReviewId") var productReviewId: Int? = null,
    @b_2("HelpfulYesTotal") var helpfulYesTotal: Int? = null,
    @b_2("HelpfulNoTotal") var helpfulNoTotal: Int? = null
)
