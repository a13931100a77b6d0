package com.selvivia.main.model.data

import androidx.annotation.Keep
import x8.b_2

@Keep
data class AvailableLanguage(
    @b_2("Id") val id: Int = 0,
    @b_2("Name") val name: String? = null
)
