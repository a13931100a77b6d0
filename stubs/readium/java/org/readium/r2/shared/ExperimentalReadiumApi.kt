// Stand-in for the Readium toolkit (not served): opt-in marker the reader's code names.
package org.readium.r2.shared

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalReadiumApi
