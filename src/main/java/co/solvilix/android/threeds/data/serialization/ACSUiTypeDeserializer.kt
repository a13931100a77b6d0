/*
 * Maps the JSON text of acsUiType to an ACSUiType: codes 1 to 5 give the five supported kinds, and
 * any other value throws SDKProtocolException with a description that depends on its range.
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.errors.SDKProtocolException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

internal class ACSUiTypeDeserializer : JsonDeserializer<ACSUiType>() {
    override fun deserialize(parser: JsonParser?, ctxt: DeserializationContext?): ACSUiType {
        // A null parser or codec, or a non-text node such as the bare number 1 (textValue gives
        // null for it), becomes an empty string and is reported as missing data.
        val acsUiType = parser?.codec?.readTree<JsonNode>(parser)?.textValue().orEmpty()
        if (acsUiType.isBlank()) {
            throw SDKProtocolException.dataMissing("acsUiType")
        }

        val acsUiTypeInt = try {
            // "05" parses to 5 and maps to HTML; "abc" or a number beyond Int range goes to the
            // catch.
            acsUiType.toInt()
        } catch (e: NumberFormatException) {
            throw SDKProtocolException.invalidFormat("acsUiType", e)
        }

        // Each failing branch replaces the invalidFormat description: "42" hits 6..79, while "0",
        // "-3" or "100" reach else.
        return when (acsUiTypeInt) {
            1 -> ACSUiType.TEXT
            2 -> ACSUiType.SINGLE_SELECT
            3 -> ACSUiType.MULTI_SELECT
            4 -> ACSUiType.OOB
            5 -> ACSUiType.HTML
            in 6..79 -> throw SDKProtocolException.invalidFormat("acsUiType").copy(
                errorDescription = "acsUiType value was reserved for EMVCo future use."
            )
            in 80..99 -> throw SDKProtocolException.invalidFormat("acsUiType").copy(
                errorDescription = "acsUiType value was reserved for DS use."
            )
            else -> throw SDKProtocolException.invalidFormat("acsUiType").copy(
                errorDescription = "acsUiType was invalided from receiving message."
            )
        }
    }
}
