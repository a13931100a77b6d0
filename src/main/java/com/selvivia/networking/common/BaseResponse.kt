package com.selvivia.networking.common

import x8.b_2

open class BaseResponse {
    @b_2("ErrorMessage")
    var errorMessage: String? = null
}
