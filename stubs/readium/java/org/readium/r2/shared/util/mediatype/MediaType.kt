// Stand-in for the Readium toolkit (not served): a media type such as application/epub+zip.
package org.readium.r2.shared.util.mediatype

/**
 * Parameters after ';' are dropped in this stub, unlike Readium's MediaType, which keeps and
 * compares them.
 */
class MediaType private constructor(val type: String, val subtype: String) {
    override fun toString() = "$type/$subtype"
    override fun equals(other: Any?) = other is MediaType && other.toString() == toString()
    override fun hashCode() = toString().hashCode()

    companion object {
        operator fun invoke(string: String): MediaType? =
            string.substringBefore(';').trim().lowercase().split('/')
                .takeIf { it.size == 2 && it.all(String::isNotEmpty) }
                ?.let { MediaType(it[0], it[1]) }

        val EPUB = MediaType("application", "epub+zip")
        val PDF = MediaType("application", "pdf")
        val XHTML = MediaType("application", "xhtml+xml")
    }
}
