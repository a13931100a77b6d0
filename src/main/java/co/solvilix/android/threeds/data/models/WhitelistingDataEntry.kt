/*
 * The cardholder's whitelisting answer, written as "Y" or "N" through @JsonValue.
 */
package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * The cardholder's whitelisting choice.
 */
enum class WhitelistingDataEntry(@JsonValue val code: String) {
    WHITELISTED("Y"), NOT_WHITELISTED("N")
}
