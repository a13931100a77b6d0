/*
 * Checks EBook, the bookshelf model bound from JSON, under Robolectric so that Parcel and app
 * storage are real. The tests cover key binding and parcel round trips, type labels and offered
 * file types, and how files on disk drive the downloaded and update state. The file helper writes
 * a one-character file into a StorageDirs directory. Each file-state test first creates the files
 * the model should find, then queries the model, then deletes through it.
 */
package com.selvivia.bookshelf.model.data

import android.content.Context
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.selvivia.catalog.common.ImageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageDirs
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class EBookTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Returns the created file so a test can compare it with what the model finds and check that
     * it is gone after deletion.
     */
    private fun file(dir: String, name: String) =
        File(StorageDirs.getDirectory(context, dir), name).apply { writeText("x") }

    @Test
    fun bindsKeysAndSurvivesParcel() {
        val book = Gson().fromJson(
            """{"ProductEbookId":5,"Name":"Novel","PurchaseDate":"2024-05-01T10:20:30.5000000","ProductTypeId":1,
               "IsHasPdf":true,"IsHasEpub":false,"OrderItemGuid":"g-1","Id":9,
               "DefaultPictureModel":{"ImageUrl":"http://i/1.png","IsProduct":1}}""",
            EBook::class.java
        )
        assertEquals(5, book.productId)
        assertEquals("http://i/1.png", book.bookImage)
        // The JSON date has no zone, so it is read as local time in the system default zone. A
        // fraction of .5 seconds at 10:20:30 adds 500 ms to the epoch millis.
        val expected = LocalDateTime.of(2024, 5, 1, 10, 20, 30, 500_000_000)
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(expected, book.getPurchaseDate())

        val parcel = Parcel.obtain()
        book.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = EBook.CREATOR.createFromParcel(parcel)
        // The picture model and custom properties are nulled on both sides before comparing, and
        // the picture model is checked field by field below. prodOrCatId was absent from the JSON,
        // so it is still null after the round trip.
        assertEquals(book.copy(defaultPictureModel = null, customProperties = null), copy.copy(defaultPictureModel = null, customProperties = null))
        assertEquals("http://i/1.png", copy.defaultPictureModel?.imageUrl)
        assertEquals(1, copy.defaultPictureModel?.isProduct)
        assertNull(copy.defaultPictureModel?.prodOrCatId)

        val data = book.eBookData
        val dataParcel = Parcel.obtain()
        data.writeToParcel(dataParcel, 0)
        dataParcel.setDataPosition(0)
        assertEquals(data, EBookData.CREATOR.createFromParcel(dataParcel))
        // bookshelfId is the JSON Id 9 as a Long, and the file name without extension is the order
        // item guid.
        assertEquals(9L, data.bookshelfId)
        assertEquals("g-1", data.getFileNameWithoutExtension())
    }

    @Test
    fun typeLabelsAndFileTypes() {
        assertEquals("Purchased", EBook(type = 1).getType(context))
        assertEquals("Sample", EBook(type = 2).getType(context))
        assertEquals("", EBook(type = 3).getType(context))
        // A purchased book offers both formats in pdf, epub order, while a sample offers only pdf
        // even with both flags set.
        assertEquals(listOf("pdf", "epub"), EBook(type = 1, isHasPdf = true, isHasEpub = true).availableFileTypes)
        assertEquals(listOf("pdf"), EBook(type = 2, isHasPdf = true, isHasEpub = true).availableFileTypes)
    }

    @Test
    fun purchasedFileState() {
        // A purchased book's file is looked up in e_book/purchased under its order item guid. The
        // far-future last update date makes any saved file count as out of date.
        val book = EBook(type = 1, orderItemGuid = "guid-1", downloadLastUpdate = "2999-01-01T00:00:00.0000000")
        assertFalse(book.isAlreadyDownload(context))
        val saved = file("e_book/purchased", "guid-1.epub")
        assertEquals(saved, book.getEBookFile(context))
        assertTrue(book.isAlreadyDownload(context))
        // A book marked as downloading does not count as downloaded, even though its file exists.
        assertFalse(book.copy(isDownloading = true).isAlreadyDownload(context))
        assertTrue(book.isHaveUpdate(context))
        // A last update date in the past means the saved file is current.
        assertFalse(book.copy(downloadLastUpdate = "2000-01-01T00:00:00.0000000").isHaveUpdate(context))

        book.deleteEBookFile(context)
        assertFalse(saved.exists())
        assertFalse(book.isAlreadyDownload(context))
        assertFalse(book.isHaveUpdate(context))
    }

    @Test
    fun sampleFileState() {
        val sample = EBook(type = 2, productId = 42)
        // A sample is looked up in e_book/sample as sample-<productId>.pdf. The file for product
        // 43 shows that lookup and deletion touch only the matching id.
        val saved = file("e_book/sample", "sample-42.pdf")
        file("e_book/sample", "sample-43.pdf")
        assertEquals(saved, sample.getEBookFile(context))
        assertTrue(sample.isAlreadyDownload(context))
        sample.deleteEBookFile(context)
        assertFalse(saved.exists())
        assertNull(sample.getEBookFile(context))
        assertTrue(File(StorageDirs.getDirectory(context, "e_book/sample"), "sample-43.pdf").exists())
    }
}
