package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.b_2

/**
 * data stays null unless set, so callers must handle a missing Helpfulness.
 */
@Keep
data class HelpfulnessResponse(
    @b_2("Data") var data: Helpfulness? = null
) : BaseResponse()
