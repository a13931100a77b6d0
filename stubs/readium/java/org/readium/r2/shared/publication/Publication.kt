// Stand-in for the Readium toolkit (not served): an opened publication (metadata, reading order,
// table of contents), its resources and its positions, computed once.
package org.readium.r2.shared.publication

import org.readium.r2.shared.util.mediatype.MediaType

interface PublicationServicesHolder {
    suspend fun computePositions(): List<Locator>
}

class Publication(
    val metadata: Metadata,
    val readingOrder: List<Link>,
    val tableOfContents: List<Link> = emptyList(),
    private val readResource: (String) -> ByteArray? = { null },
    private val positionsFactory: (Publication) -> List<Locator>,
) : PublicationServicesHolder {
    private val positions by lazy { positionsFactory(this) }

    override suspend fun computePositions(): List<Locator> = positions

    /** Bytes of the resource at [href] (relative to the publication root), or null. */
    fun read(href: String): ByteArray? = readResource(href)
}

class Metadata(
    val identifier: String? = null,
    val title: String? = null,
    val authors: List<String> = emptyList(),
    val numberOfPages: Int? = null,
    val layout: org.readium.r2.shared.publication.epub.EpubLayout? = null,
)

class Link(
    val href: String,
    val mediaType: MediaType? = null,
    val title: String? = null,
    val children: List<Link> = emptyList(),
)
