/*
 * Walks a data model by reflection, checks each non-null property against the annotations on its
 * backing Java field, and throws SDKProtocolException at the first failure. Before a property's
 * own checks, its list elements and any value whose class is in validatableClasses are validated
 * recursively. Once every property passes, ConditionalInvocation runs on the instance.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.data.conditional.ConditionalInvocation
import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Validate the given data model.
 */
class Validator {

    /**
     * Matched by exact class equality, so a subclass of a listed type is not descended into.
     */
    private val validatableClasses: List<Class<*>> by lazy {
        listOf(
            About::class.java,
            BrowserMetaData::class.java,
            CardAdditionalDetails::class.java,
            DeviceInformation::class.java,
            Order::class.java,
            ThreeDSRequestOptions::class.java,
            UserInformation::class.java,
            AuthenticationResponse::class.java,
            CompleteRequest::class.java
        )
    }

    /**
     * Determines whether the given data model is valid.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(SDKProtocolException::class)
    fun <T> validate(instance: T) {
        // Runtime class properties, inherited ones included; the cast lets get take the instance
        // as Any.
        val fields: Collection<KProperty1<Any, *>> =
            (instance as Any)::class.memberProperties as Collection<KProperty1<Any, *>>
        // Only fields declared by the class itself, so annotations on inherited fields are never
        // read.
        val declaredFields = instance::class.java.declaredFields

        // A null property value skips every check below, even NotEmpty.
        fields.forEach { field ->
            field.get(instance)?.let { fieldValue ->
                if (fieldValue is List<*>) {
                    // Every non-null element is validated, whatever its class.
                    fieldValue.forEach {
                        if (it != null) {
                            validate(it)
                        }
                    }
                }
                if (validatableClasses.contains(fieldValue.javaClass)) {
                    validate(fieldValue)
                }
                // Backing field found by name; properties without one get no annotation checks.
                declaredFields.firstOrNull {
                    it.name == field.name
                }?.let {
                    // Annotations run in this fixed order and the first failure throws, skipping
                    // the rest.
                    if (it.isAnnotationPresent(MaxLength::class.java)) {
                        it.getAnnotation(MaxLength::class.java)?.let { annotation ->
                            MaxLengthValidator(annotation, instance, field).invoke()
                        }
                    }
                    if (it.isAnnotationPresent(Length::class.java)) {
                        it.getAnnotation(Length::class.java)?.let { annotation ->
                            LengthValidator(annotation, instance, field).invoke()
                        }
                    }
                    // Blank text fails, and so does any text differing from UUID.toString, such as
                    // uppercase hex.
                    if (it.isAnnotationPresent(UUID::class.java)) {
                        UUIDValidator(instance, field).invoke()
                    }
                    if (it.isAnnotationPresent(NotEmpty::class.java)) {
                        NotEmptyValidator(instance, field).invoke()
                    }
                    if (it.isAnnotationPresent(Equal::class.java)) {
                        it.getAnnotation(Equal::class.java)?.let { annotation ->
                            EqualValidator(annotation, instance, field).invoke()
                        }
                    }
                    if (it.isAnnotationPresent(MaxItem::class.java)) {
                        it.getAnnotation(MaxItem::class.java)?.let { annotation ->
                            MaxItemValidator(annotation, instance, field).invoke()
                        }
                    }
                }
            }
        }
        // Reached only when all property checks passed.
        ConditionalInvocation<T>().invoke(instance)
    }
}
