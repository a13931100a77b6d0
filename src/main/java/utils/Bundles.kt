package utils

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The [T] stored under [key], or null. */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)
