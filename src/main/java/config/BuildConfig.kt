package config

/** The build's flags: this build is a release build. */
object BuildConfig {
    const val DEBUG = false
}
