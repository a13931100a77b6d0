package co.solvilix.android.threeds.data.validation

/**
 * Marks a field whose value must be a UUID in its canonical lowercase form.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UUID
