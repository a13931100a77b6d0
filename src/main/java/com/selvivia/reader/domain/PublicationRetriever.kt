/*
 * retrieveFromStorage runs on the IO dispatcher and takes a file path from the uri. It asks the
 * asset retriever for the file's format, then copies the file into storageDir under a random name
 * with a pdf or epub extension. It returns the new file with its format. A failure in either the
 * format step or the copy step comes back as an ImportError.Publication rather than being thrown.
 */
package com.selvivia.reader.domain

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.lcp.LcpService
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.format.Format
import org.readium.r2.shared.util.getOrElse
import org.readium.r2.shared.util.http.DefaultHttpClient
import org.readium.r2.shared.util.toUrl

/**
 * Copies a publication into the app's storage directory, named after its format, so the reader
 * keeps its own copy.
 */
class PublicationRetriever(
    private val context: Context,
    private val assetRetriever: AssetRetriever,
    private val httpClient: DefaultHttpClient,
    private val lcpService: LcpService?,
    private val storageDir: File,
    private val tempDir: File,
) {
    data class Result(val publication: File, val format: Format?)

    suspend fun retrieveFromStorage(uri: Uri): Try<Result, ImportError> = withContext(Dispatchers.IO) {
        /**
         * A uri with no path throws here instead of returning a failure.
         */
        val source = File(requireNotNull(uri.path))
        val asset = assetRetriever.retrieve(source.toUrl())
            .getOrElse { return@withContext Try.failure(ImportError.Publication(PublicationError(it))) }
        /**
         * Any media subtype containing "pdf" gets .pdf and everything else gets .epub:
         * application/pdf gives .pdf, application/epub+zip gives .epub.
         */
        val extension = if (asset.format.mediaType.subtype.contains("pdf")) "pdf" else "epub"
        /**
         * A random name keeps copyTo, which refuses to overwrite by default, from colliding with
         * an earlier copy.
         */
        val target = File(storageDir, "${UUID.randomUUID()}.$extension")
        try {
            storageDir.mkdirs()
            source.copyTo(target)
            Try.success(Result(target, asset.format))
        } catch (e: Exception) {
            // Removes a partly written copy, so a failed import leaves no file behind.
            target.delete()
            Try.failure(ImportError.Publication(PublicationError(ThrowableError(e))))
        }
    }
}
