package com.selvivia

/** Build constants of the app. */
object BuildConfig {
    const val DATABASE_NAME = "selvivia.db"
}
