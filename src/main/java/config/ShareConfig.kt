package config

/** The shop's web site, the base of the product links the app shares (the app's package, reversed). */
object ShareConfig {
    const val BASE_URL = "https://selvivia.com"
}
