package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

/**
 * Validates that the field hasn't exceeded the maximum of list item.
 */
class MaxItemValidator<T>(
    private val validation: MaxItem,
    private val instance: T,
    private val property: KProperty1<T, *>
) {

    /**
     * Throws if exceeded size of item.
     */
    @Throws(SDKProtocolException::class)
    operator fun invoke() {
        // Only List fields are supported; any other type fails this cast.
        val value = (property.get(instance) as List<*>)
        // The limit is inclusive: with MaxItem(3), three items pass and a fourth throws.
        if (value.size > validation.size) {
            val e = SDKProtocolException.invalidFormat(property.name)
            throw e.copy(message = "${property.name} was exceeded maximum ${validation.size}.")
        }
    }
}
