package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

/**
 * Validates that the field value matches a given string length.
 */
class LengthValidator<T>(
    private val validation: Length,
    private val instance: T,
    private val property: KProperty1<T, *>
) {

    /**
     * Throws if the value is unmatched.
     */
    @Throws(SDKProtocolException::class)
    operator fun invoke() {
        // Only String fields are supported; any other type fails this cast instead of raising
        // SDKProtocolException.
        val value = property.get(instance) as String
        // The length must be exact: with Length(4), "abcd" passes while "abc" and "abcde" both
        // throw.
        if (value.length != validation.length) {
            val e = SDKProtocolException.invalidFormat(property.name)
            throw e.copy(message = "${property.name} was unmatched with ${validation.length} length.")
        }
    }
}
