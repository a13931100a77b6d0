package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

/**
 * Validates that the field hasn't exceeded the maximum length.
 */
class MaxLengthValidator<T>(
    private val validation: MaxLength,
    private val instance: T,
    private val property: KProperty1<T, *>
) {

    /**
     * Throws if exceeded maximum length.
     */
    @Throws(SDKProtocolException::class)
    operator fun invoke() {
        val value = property.get(instance) as String
        // The limit is inclusive: with MaxLength(5), "abcde" passes and "abcdef" throws.
        if (value.length > validation.length) {
            val e = SDKProtocolException.invalidFormat(property.name)
            throw e.copy(message = "${property.name} was exceeded maximum length.")
        }
    }
}
