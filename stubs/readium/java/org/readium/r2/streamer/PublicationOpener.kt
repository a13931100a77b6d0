// Stand-in for the Readium toolkit (not served): opens an EPUB (zip, container.xml, OPF metadata,
// spine, navigation document or NCX) or a PDF (page count through Apache PDFBox) as a Publication.
package org.readium.r2.streamer

import java.io.File
import java.net.URI
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.pdfbox.Loader
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.epub.EpubLayout
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.shared.util.mediatype.MediaType
import org.w3c.dom.Document
import org.w3c.dom.Element

/**
 * Opens a local EPUB or PDF as a Publication and reads the whole EPUB zip into memory. Readium's
 * opener also handles other formats, such as audiobooks and comic archives, but here any other
 * format fails.
 */
class PublicationOpener {

    /**
     * allowUserInteraction is ignored here. In Readium it is passed to content protections so they
     * may prompt the user, for example for a password.
     */
    suspend fun open(asset: Asset, allowUserInteraction: Boolean): Try<Publication, Error> =
        withContext(Dispatchers.IO) {
            try {
                when (asset.format.mediaType) {
                    MediaType.EPUB -> openEpub(asset.file)
                    MediaType.PDF -> Try.success(openPdf(asset.file))
                    else -> Try.failure(DebugError("Format not supported: ${asset.format.mediaType}"))
                }
            } catch (e: Exception) {
                Try.failure(ThrowableError(e))
            }
        }

    private fun openPdf(file: File): Publication {
        val (title, pages) = Loader.loadPDF(file).use { it.documentInformation?.title to it.numberOfPages }
        val href = file.name
        return Publication(
            metadata = Metadata(title = title ?: file.nameWithoutExtension, numberOfPages = pages),
            readingOrder = listOf(Link(href, MediaType.PDF)),
        ) {
            (1..pages).map { page ->
                Locator(href, MediaType.PDF, title, Locator.Locations(
                    fragments = listOf("page=$page"), progression = 0.0, position = page,
                    totalProgression = (page - 1).toDouble() / pages,
                ))
            }
        }
    }

    private fun openEpub(file: File): Try<Publication, Error> {
        val entries = ZipFile(file).use { zip ->
            zip.entries().toList().filter { !it.isDirectory }
                .associate { it.name to zip.getInputStream(it).readBytes() }
        }
        val container = entries["META-INF/container.xml"]?.let(::xml)
            ?: return Try.failure(DebugError("Missing META-INF/container.xml"))
        val opfPath = container.all("rootfile").firstOrNull()?.getAttribute("full-path")
            ?: return Try.failure(DebugError("No rootfile in container.xml"))
        val opf = entries[opfPath]?.let(::xml)
            ?: return Try.failure(DebugError("Missing package document $opfPath"))
        fun resolve(base: String, href: String) = URI(base).resolve(href).toString()

        val items = opf.all("item").associateBy { it.getAttribute("id") }
        fun itemLink(item: Element) = Link(resolve(opfPath, item.getAttribute("href")),
            MediaType(item.getAttribute("media-type")))
        val readingOrder = opf.all("itemref").mapNotNull { items[it.getAttribute("idref")]?.let(::itemLink) }
        val navItem = items.values.firstOrNull { "nav" in it.getAttribute("properties").split(' ') }
        val ncxItem = opf.all("spine").firstOrNull()?.getAttribute("toc")?.let { items[it] }
        val toc = when {
            navItem != null -> itemLink(navItem).href.let { nav ->
                entries[nav]?.let(::xml)?.all("nav")
                    ?.firstOrNull { it.getAttributeNS(OPS, "type") == "toc" }
                    ?.let { navLinks(it, nav) }
            }
            ncxItem != null -> itemLink(ncxItem).href.let { ncx ->
                entries[ncx]?.let(::xml)?.all("navMap")?.firstOrNull()?.let { ncxLinks(it, ncx) }
            }
            else -> null
        }.orEmpty()

        fun text(name: String) = opf.all(name).firstOrNull()?.textContent?.trim()
        val layout = opf.all("meta").firstOrNull { it.getAttribute("property") == "rendition:layout" }
            ?.textContent?.trim()
        val metadata = Metadata(
            identifier = text("identifier"),
            title = text("title"),
            authors = opf.all("creator").map { it.textContent.trim() },
            layout = if (layout == "pre-paginated") EpubLayout.FIXED else EpubLayout.REFLOWABLE,
        )
        val titles = flatten(toc).associate { it.href.substringBefore('#') to it.title }
        // Positions always come from resource size, even for pre-paginated books, where Readium
        // gives one position per resource.
        return Try.success(Publication(metadata, readingOrder, toc, { entries[it] }) {
            // One position per started 1024 bytes of each resource of the reading order, at least one.
            val counts = readingOrder.map { max(1, ceil((entries[it.href]?.size ?: 0) / 1024.0).toInt()) }
            val total = counts.sum()
            var position = 0
            readingOrder.zip(counts).flatMap { (link, count) ->
                (0 until count).map { i ->
                    position++
                    Locator(link.href, link.mediaType ?: MediaType.XHTML, titles[link.href],
                        Locator.Locations(progression = i.toDouble() / count, position = position,
                            totalProgression = (position - 1).toDouble() / total))
                }
            }
        })
    }

    private fun navLinks(parent: Element, base: String): List<Link> =
        parent.children("ol").flatMap { it.children("li") }.mapNotNull { li ->
            val a = (li.children("a") + li.children("span")).firstOrNull() ?: return@mapNotNull null
            Link(URI(base).resolve(a.getAttribute("href")).toString(), title = a.textContent.trim(),
                children = navLinks(li, base))
        }

    private fun ncxLinks(parent: Element, base: String): List<Link> =
        parent.children("navPoint").map { point ->
            Link(URI(base).resolve(point.children("content").first().getAttribute("src")).toString(),
                title = point.children("navLabel").firstOrNull()?.textContent?.trim(),
                children = ncxLinks(point, base))
        }

    private fun flatten(links: List<Link>): List<Link> = links.flatMap { listOf(it) + flatten(it.children) }

    private fun xml(bytes: ByteArray): Document =
        DocumentBuilderFactory.newInstance().apply {
            isNamespaceAware = true
            runCatching { setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false) }
        }.newDocumentBuilder().parse(bytes.inputStream())

    private fun Document.all(name: String): List<Element> =
        getElementsByTagNameNS("*", name).let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }

    private fun Element.children(name: String): List<Element> =
        (0 until childNodes.length).map { childNodes.item(it) }
            .filterIsInstance<Element>().filter { it.localName == name }

    private companion object {
        const val OPS = "http://www.idpf.org/2007/ops"
    }
}
