// Stand-in for the Readium toolkit (not served): an absolute URL (with a scheme) and its conversions.
package org.readium.r2.shared.util

import android.net.Uri
import java.io.File
import java.net.URI

class AbsoluteUrl private constructor(private val value: String) {
    val scheme: String get() = URI(value).scheme

    /** The local file this URL names, or null for another scheme. */
    fun toFile(): File? = if (scheme == "file") File(URI(value)) else null

    override fun toString() = value
    override fun equals(other: Any?) = other is AbsoluteUrl && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        operator fun invoke(url: String): AbsoluteUrl? =
            runCatching { URI(url) }.getOrNull()?.takeIf { it.isAbsolute }?.let { AbsoluteUrl(url) }
    }
}

fun File.toUrl(): AbsoluteUrl = AbsoluteUrl(toURI().toString())!!

fun AbsoluteUrl.toUri(): Uri = Uri.parse(toString())
