package co.solvilix.android.threeds.core

import co.solvilix.android.threeds.customization.UiCustomization

/**
 * Settings of the challenge screens.
 *
 * @property challengeProcessingScreenMinimumTime The least time, in milliseconds, the processing screen shows.
 */
class ThreeDSConfig(
    var uiCustomization: UiCustomization? = null,
    var challengeProcessingScreenMinimumTime: Long = 0L,
) {
    companion object {
        val default = ThreeDSConfig()
    }
}
