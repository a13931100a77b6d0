/*
 * Opens the app's private shared preferences, named after the package plus a _preferences suffix.
 */
package data

import android.content.Context
import android.content.SharedPreferences

object PreferenceStore {
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
