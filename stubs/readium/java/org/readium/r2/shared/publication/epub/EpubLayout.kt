// Stand-in for the Readium toolkit (not served): EPUB rendition layouts.
package org.readium.r2.shared.publication.epub

enum class EpubLayout(val value: String) {
    FIXED("fixed"), REFLOWABLE("reflowable")
}
