/*
 * Gives the warning-indicator flag as "Y" or "N" on the wire, read by a custom deserializer and
 * written through @JsonValue as its code.
 */
package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue
import co.solvilix.android.threeds.data.serialization.ChallengeInfoTextIndicatorDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Whether a warning indicator shows beside the challenge text.
 */
@JsonDeserialize(using = ChallengeInfoTextIndicatorDeserializer::class)
enum class ChallengeInfoTextIndicator(@JsonValue val code: String) {
    DISPLAY("Y"), DO_NOT_DISPLAY("N")
}
