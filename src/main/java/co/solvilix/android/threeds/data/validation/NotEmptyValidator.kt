package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

/**
 * Validates that the field value is not a blank string.
 */
class NotEmptyValidator<T>(
    private val instance: T,
    private val property: KProperty1<T, *>
) {

    /**
     * Throws if the instance value is blank.
     */
    @Throws(SDKProtocolException::class)
    operator fun invoke() {
        val value = property.get(instance) as String
        // Whitespace-only text such as "  " counts as missing data, not as a format error.
        if (value.isBlank()) {
            throw SDKProtocolException.dataMissing(property.name)
        }
    }
}
