/*
 * Labels a TTS voice id by its raw value, or Default when none is set.
 */
package com.selvivia.reader.preferences

import org.readium.navigator.media.tts.android.AndroidTtsEngine

internal object VoiceIdLabel : (AndroidTtsEngine.Voice.Id?) -> String {

    override operator fun invoke(value: AndroidTtsEngine.Voice.Id?): String =
        value?.value ?: "Default"
}
