package com.selvivia.reader.data

import com.selvivia.reader.data.db.Book
import com.selvivia.reader.data.db.BooksDao
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.mediatype.MediaType

class BookRepository(private val booksDao: BooksDao) {

    suspend fun get(id: Long): Book? = booksDao.get(id)

    /** Returns the row id, or -1 when the row could not be inserted. */
    suspend fun insertBook(
        id: Long,
        url: AbsoluteUrl,
        mediaType: MediaType,
        publication: Publication,
        numberOfPages: Int,
        cover: String?,
    ): Long = booksDao.insertBook(
        Book(
            id = id,
            href = url.toString(),
            title = publication.metadata.title,
            author = publication.metadata.authors.joinToString(", ").ifEmpty { null },
            identifier = publication.metadata.identifier,
            mediaType = mediaType.toString(),
            numberOfPages = numberOfPages,
            cover = cover,
        )
    )

    suspend fun saveProgression(locator: Locator, bookId: Long) {
        booksDao.saveProgression(locator.toJSON().toString(), bookId)
    }

    /** A sample replaced by the purchased book: its row goes, so the reader does not reopen the sample. */
    suspend fun clearSampleRecord(id: Long) = booksDao.deleteBook(id)

    suspend fun clearSampleHistory(id: Long) = booksDao.deleteBookmarksByBookId(id)
}
