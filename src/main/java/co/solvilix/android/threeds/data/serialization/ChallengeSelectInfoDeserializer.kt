package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.ChallengeSelectInfo
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

internal class ChallengeSelectInfoDeserializer : JsonDeserializer<ChallengeSelectInfo?>() {
    /**
     * An empty object makes next() throw NoSuchElementException. Fields after the first are
     * ignored.
     */
    override fun deserialize(parser: JsonParser?, ctxt: DeserializationContext?): ChallengeSelectInfo? {
        // Only the first field of the object is read: its name is the label, its text the value.
        return parser?.codec?.readTree<JsonNode>(parser)?.fields()?.next()?.let { keyValue ->
            ChallengeSelectInfo(keyValue.value.textValue(), keyValue.key)
        }
    }
}
