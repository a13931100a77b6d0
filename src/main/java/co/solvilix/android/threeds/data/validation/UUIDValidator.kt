package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

/**
 * Validates the field value is UUID.
 */
class UUIDValidator<T>(
    private val instance: T,
    private val property: KProperty1<T, *>
) {

    /**
     * Throws an exception if the value is not a valid UUID.
     */
    @Throws(SDKProtocolException::class)
    operator fun invoke() {
        val value = property.get(instance) as String

        // Blank input is reported as missing data before any parsing is attempted.
        if (value.isBlank()) {
            throw SDKProtocolException.dataMissing(property.name)
        }

        try {
            val uuid = java.util.UUID.fromString(value)
            // The round trip rejects text that fromString accepts but does not print back the
            // same, such as uppercase hex or shortened groups.
            if (uuid.toString() != value) {
                throw SDKProtocolException.invalidFormat(property.name)
            }
        } catch (ex: IllegalArgumentException) {
            // fromString throws IllegalArgumentException for malformed input.
            throw SDKProtocolException.invalidFormat(property.name)
        }
    }
}
