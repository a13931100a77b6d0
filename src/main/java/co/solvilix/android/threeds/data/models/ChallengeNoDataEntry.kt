package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * Sent when the cardholder submitted no data.
 */
enum class ChallengeNoDataEntry(@JsonValue val code: String) {
    NO_DATA_ENTRY("Y")
}
