/*
 * Runtime-retained marker; Validator fails a String field longer than length characters.
 */
package co.solvilix.android.threeds.data.validation

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MaxLength(val length: Int)
