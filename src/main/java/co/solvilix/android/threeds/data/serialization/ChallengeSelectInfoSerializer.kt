/*
 * Writes a ChallengeSelectInfo as a one-field JSON object; a null value or generator writes
 * nothing.
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.ChallengeSelectInfo
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

internal class ChallengeSelectInfoSerializer : JsonSerializer<ChallengeSelectInfo?>() {
    override fun serialize(value: ChallengeSelectInfo?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        if (gen != null) {
            value?.let {
                gen.writeStartObject()
                // The field name is the value property and its text is the label, so value "1"
                // with label "Mobile" emits {"1":"Mobile"}.
                gen.writeStringField(value.value, value.label)
                gen.writeEndObject()
            }
        }
    }
}
