// Stand-in for the Readium toolkit (not served): opens a local file as an asset and sniffs its
// format from its bytes (an EPUB zip with its mimetype entry, or a PDF header).
package org.readium.r2.shared.util.asset

import java.io.File
import java.util.zip.ZipFile
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.format.Format
import org.readium.r2.shared.util.mediatype.MediaType

/**
 * Only local files are opened and only PDF and EPUB are recognised, unlike Readium's asset
 * retriever, which also opens content URIs and sniffs many more formats.
 */
class Asset(val format: Format, val file: File)

class AssetRetriever {

    fun retrieve(url: AbsoluteUrl, format: Format): Try<Asset, Error> =
        retrieve(url).let { result ->
            val asset = result.getOrNull() ?: return result
            if (asset.format.mediaType == format.mediaType) result
            else Try.failure(DebugError("$url is not ${format.mediaType}"))
        }

    fun retrieve(url: AbsoluteUrl): Try<Asset, Error> {
        val file = url.toFile()
            ?: return Try.failure(DebugError("Scheme not supported: ${url.scheme}"))
        if (!file.isFile) return Try.failure(DebugError("File not found: $file"))
        val mediaType = sniff(file) ?: return Try.failure(DebugError("Format not supported: $file"))
        return Try.success(Asset(Format(mediaType), file))
    }

    private fun sniff(file: File): MediaType? {
        val header = file.inputStream().use { it.readNBytes(5) }
        if (String(header, Charsets.US_ASCII) == "%PDF-") return MediaType.PDF
        return runCatching {
            ZipFile(file).use { zip ->
                zip.getEntry("mimetype")?.let { String(zip.getInputStream(it).readBytes()).trim() }
            }
        }.getOrNull()?.let { MediaType(it) }?.takeIf { it == MediaType.EPUB }
    }
}
