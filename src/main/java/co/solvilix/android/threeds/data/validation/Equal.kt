/*
 * Runtime-retained marker; Validator fails a field whose toString text differs from value.
 */
package co.solvilix.android.threeds.data.validation

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Equal(val value: String)
