/*
 * Lists the challenge UI types with their wire codes; a custom deserializer reads them, and
 * @JsonValue writes each one back as its code string.
 */
package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue
import co.solvilix.android.threeds.data.serialization.ACSUiTypeDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * The user interface type of a challenge.
 */
@JsonDeserialize(using = ACSUiTypeDeserializer::class)
enum class ACSUiType(@JsonValue val code: String) {
    TEXT("01"), SINGLE_SELECT("02"), MULTI_SELECT("03"), OOB("04"), HTML("05")
}
