package C7

import config.BuildConfig

/** Switches the app's debug logging. */
object AppLog {
    var isEnabled = BuildConfig.DEBUG
}
