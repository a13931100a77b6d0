package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

/**
 * Validates that the field value is equal to a given string.
 */
class EqualValidator<T>(
    private val validation: Equal,
    private val instance: T,
    private val property: KProperty1<T, *>
) {

    /**
     * Throws if the field value is not expected.
     */
    @Throws(SDKProtocolException::class)
    operator fun invoke() {
        // Compares the value's string form, so a non-String field such as an Int 2 matches "2".
        val value = property.get(instance).toString()
        if (value != validation.value) {
            val e = SDKProtocolException.invalidMessage(property.name)
            // Keeps the invalidMessage exception but replaces its message with the expected and
            // received values.
            throw e.copy(message = "${property.name} was expected ${validation.value} but received $value.")
        }
    }
}
