/*
 * Turns a stored book id into reader init data. open fetches the book, parses its href as an
 * absolute URL and retrieves the asset. It then opens the asset as a Publication without user
 * prompts and builds EPUB or PDF init data with a per-book preferences manager and navigator
 * factory, caching the result by id. Any failing step returns a Try failure at once and leaves the
 * cache as it was; get serves the cached data, which ReaderViewModel's factory requires.
 */
package com.selvivia.reader

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.selvivia.reader.data.BookRepository
import com.selvivia.reader.domain.PublicationError
import com.selvivia.reader.preferences.EpubPreferencesManagerFactory
import com.selvivia.reader.preferences.PdfiumPreferencesManagerFactory
import org.json.JSONObject
import org.readium.adapter.pdfium.navigator.PdfiumEngineProvider
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.pdf.PdfNavigatorFactory
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.getOrElse
import org.readium.r2.shared.util.mediatype.MediaType

/**
 * Opens books of the database and keeps the init data of each opened book for its reader.
 */
class ReaderRepository(
    private val application: Application,
    private val readium: Readium,
    private val bookRepository: BookRepository,
    private val preferencesDataStore: DataStore<Preferences>,
) {
    /**
     * Only a successful open writes an entry; opening the same id again replaces it, and this
     * class never removes one.
     */
    private val repository: MutableMap<Long, ReaderInitData> = mutableMapOf()

    operator fun get(bookId: Long): ReaderInitData? = repository[bookId]

    suspend fun open(bookId: Long): Try<Unit, Error> {
        val book = bookRepository.get(bookId)
            ?: return Try.failure(DebugError("No book with id $bookId"))
        // AbsoluteUrl gives null for an href that is not a valid absolute URL, such as a relative
        // path.
        val url = AbsoluteUrl(book.href)
            ?: return Try.failure(DebugError("Invalid book location ${book.href}"))
        val asset = readium.assetRetriever.retrieve(url)
            .getOrElse { return Try.failure(PublicationError(it)) }
        val publication = readium.publicationOpener.open(asset, allowUserInteraction = false)
            .getOrElse { return Try.failure(PublicationError(it)) }
        // A null progression leaves initialLocator null, so no saved position is passed to the
        // reader.
        val initialLocator = book.progression?.let { Locator.fromJSON(JSONObject(it)) }

        // The asset's media type picks the kind: a PDF gets Pdfium-backed init data, and any other
        // format fails before anything is cached.
        repository[bookId] = when (asset.format.mediaType) {
            MediaType.EPUB -> EpubReaderInitData(
                bookId, publication, initialLocator,
                EpubPreferencesManagerFactory(preferencesDataStore).createPreferenceManager(bookId),
                EpubNavigatorFactory(publication),
                ttsInitData = null,
            )
            MediaType.PDF -> PdfReaderInitData(
                bookId, publication, initialLocator,
                PdfiumPreferencesManagerFactory(preferencesDataStore).createPreferenceManager(bookId),
                PdfNavigatorFactory(publication, PdfiumEngineProvider()),
                ttsInitData = null,
            )
            else -> return Try.failure(DebugError("Unsupported format ${asset.format.mediaType}"))
        }
        return Try.success(Unit)
    }
}
