/*
 * Runs DownloadEBookWorker against BackendServer and Azurite, both started before each test. Each
 * test checks the worker's result data, the files it leaves under filesDir/e_book, the books table
 * and its notification. run builds the worker directly with a fixed book id 7 and name, adds the
 * given input, and collects each progress value the worker reports. purchase adds the inputs of a
 * bought book (eBookType 1), while sample runs pass eBookType 2. Some tests swap a BackendServer
 * route for a handler of their own and put the original back in finally, so later tests get the
 * usual answers.
 */
package com.selvivia.service

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.ProgressUpdater
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import backend.Azurite
import backend.BackendServer
import androidx.concurrent.futures.ResolvableFuture
import com.google.gson.JsonObject
import com.selvivia.reader.data.db.Book
import com.selvivia.reader.data.db.ReaderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class DownloadEBookWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so the path is taken from the context each time it is read.
     */
    private val purchased get() = File(context.filesDir, "e_book/purchased")
    private val samples get() = File(context.filesDir, "e_book/sample")
    /**
     * JUnit makes a new test instance for each test, so the list starts empty every time. A report
     * without a progress value adds -1.
     */
    private val progress = mutableListOf<Int>()
    /**
     * The bytes the backend holds for the PDF, which a plain download must reproduce exactly.
     */
    private val pdf = File(BackendServer.dataDir, "ebooks/book.pdf").readBytes()

    @Before
    fun start() {
        BackendServer.start()
        Azurite.start()
    }

    @After
    fun closeDatabase() {
        ReaderDatabase.getDatabase(context).close()
        // After closing, the private static INSTANCE field is reset to null by reflection, so a
        // later getDatabase call does not find the closed database there.
        ReaderDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun run(vararg input: Pair<String, Any?>): ListenableWorker.Result = runBlocking {
        // Builds the worker without WorkManager and calls doWork directly inside runBlocking. The
        // pairs in input follow the fixed ones in workDataOf, so a repeated key replaces the fixed
        // value.
        TestListenableWorkerBuilder<DownloadEBookWorker>(context)
            .setInputData(workDataOf("eBookId" to 7L, "eBookName" to "A Small Book", *input))
            .setProgressUpdater(ProgressUpdater { _, _, data ->
                progress += data.getInt("progress", -1)
                // The updater must return a future; an already completed one lets the worker carry
                // on at once.
                ResolvableFuture.create<Void>().apply { set(null) }
            })
            .build().doWork()
    }

    /**
     * fileType defaults to null, and purchases always ask for the book to be opened after the
     * download.
     */
    private fun purchase(guid: String, productId: Int, fileType: String? = null) =
        run("eBookType" to 1, "guId" to guid, "productId" to productId, "fileType" to fileType, "openAfterDownloaded" to true)

    /**
     * Casting a success here throws, which fails the test.
     */
    private fun message(result: ListenableWorker.Result) =
        (result as ListenableWorker.Result.Failure).outputData.getString("message")

    /**
     * list gives null for a folder that does not exist, and that becomes an empty list. Sorting
     * makes the order fixed.
     */
    private fun names(dir: File) = dir.list().orEmpty().sorted()

    @Test
    fun purchasedFromCloudEndpointReplacesCopyAndSample() = runBlocking {
        // Seeds an earlier PDF copy of the same guid, its thumbnail folder, the sample of product
        // 11, and book row 7 pointing at that sample. The download must clear all of these.
        File(purchased.apply { mkdirs() }, "0b7e6a10-0001.pdf").writeText("old")
        File(context.filesDir, "e_book/thumbnails/0b7e6a10-0001").apply { mkdirs() }
        File(samples.apply { mkdirs() }, "sample-11.epub").writeText("sample")
        val dao = ReaderDatabase.getDatabase(context).booksDao()
        dao.insertBook(Book(id = 7, href = "sample-11.epub", title = "A Small Book", mediaType = "application/epub+zip"))

        // fileType epub decides the extension, so the old .pdf copy is replaced by a .epub one.
        val result = purchase("0b7e6a10-0001", 11, "epub")

        assertEquals(ListenableWorker.Result.success(workDataOf("eBookId" to 7L, "openAfterDownloaded" to true)), result)
        assertEquals(listOf("0b7e6a10-0001.epub"), names(purchased))
        // An EPUB is a ZIP whose first entry is mimetype, which shows the file was stored as a
        // whole EPUB.
        ZipInputStream(File(purchased, "0b7e6a10-0001.epub").inputStream()).use { assertEquals("mimetype", it.nextEntry.name) }
        assertFalse(File(context.filesDir, "e_book/thumbnails/0b7e6a10-0001").exists())
        assertEquals(emptyList<String>(), names(samples))
        assertNull(dao.get(7))
        // Reports start at 0 and end at 100, and the last notification's title carries the book
        // name and 100%.
        assertEquals(0, progress.first())
        assertEquals(100, progress.last())
        val title = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
            .extras.getString("android.title")
        assertEquals("Downloading A Small Book 100%", title)
    }

    @Test
    fun purchasedFromAzureBlobPlainAndCompressed() {
        // Product 12's blob is saved byte for byte as a PDF.
        assertTrue(purchase("0b7e6a10-0002", 12) is ListenableWorker.Result.Success)
        assertArrayEquals(pdf, File(purchased, "0b7e6a10-0002.pdf").readBytes())

        // Product 13's file arrives compressed and ends up as an EPUB next to the first download.
        assertTrue(purchase("0b7e6a10-0003", 13) is ListenableWorker.Result.Success)
        assertEquals(listOf("0b7e6a10-0002.pdf", "0b7e6a10-0003.epub"), names(purchased))
        ZipInputStream(File(purchased, "0b7e6a10-0003.epub").inputStream()).use { assertEquals("mimetype", it.nextEntry.name) }
    }

    @Test
    fun purchasedFallsBackToGetdownload2AndReportsItsError() {
        // Product 14 is served through getdownload2 and still gives the exact PDF bytes.
        assertTrue(purchase("0b7e6a10-0004", 14) is ListenableWorker.Result.Success)
        assertArrayEquals(pdf, File(purchased, "0b7e6a10-0004.pdf").readBytes())

        // For product 99, the backend's error text becomes the failure message.
        assertEquals("No e-book for this order item.", message(purchase("0b7e6a10-0004", 99)))
    }

    @Test
    fun sampleFromEndpointAzureAndSampleApi() {
        // Products 11 to 13 each give a sample, with an extension that depends on the product.
        // Samples never ask for the book to be opened.
        for (productId in 11..13) {
            assertEquals(ListenableWorker.Result.success(workDataOf("eBookId" to 7L, "openAfterDownloaded" to false)),
                run("eBookType" to 2, "productId" to productId))
        }
        assertEquals(listOf("sample-11.epub", "sample-12.pdf", "sample-13.epub"), names(samples))
        // A product without a sample fails with the backend's message.
        assertEquals("This product has no sample.", message(run("eBookType" to 2, "productId" to 99)))
    }

    @Test
    fun enqueuedInTheStartedAppThroughWorkManagerItRunsToItsOutput() {
        // Creating this provider runs the app's startup initializers as on a device, so
        // WorkManager.getInstance finds a configured instance.
        Robolectric.setupContentProvider(InitializationProvider::class.java) // a manifest provider, as Android creates it
        val request = OneTimeWorkRequestBuilder<DownloadEBookWorker>()
            .setInputData(workDataOf("eBookId" to 7L, "eBookName" to "A Small Book", "eBookType" to 2, "productId" to 12)).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds, idling the main looper between reads so the work can finish.
        var info = workManager.getWorkInfoById(request.id).get()!!
        while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()!!
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(workDataOf("eBookId" to 7L, "openAfterDownloaded" to false), info.outputData)
        // Only the sample of product 12 was downloaded.
        assertEquals(listOf("sample-12.pdf"), names(samples))
    }

    /** Sample API answers: a missing file, no file path, no answer at all. */
    @Test
    fun sampleApiFailures() {
        // Kept so the original handler can be put back in finally.
        val api = BackendServer.routes.getValue("/api/download/getsample/")
        fun answer(filePath: String?): String? {
            BackendServer.routes["/api/download/getsample/"] = { _, _ ->
                filePath?.let { BackendServer.ok(JsonObject().apply { if (it.isNotEmpty()) addProperty("FilePath", it) }) }
            }
            return message(run("eBookType" to 2, "productId" to 13))
        }
        try {
            // A FilePath under the base URL that points to a file that does not exist fails with
            // the server's 404.
            assertEquals("HTTP 404 Not Found", answer(System.getProperty("selvivia.baseUrl") + "/api/download/file/none.pdf"))
            assertTrue(answer("")!!.contains("URL"))
            assertEquals("HTTP 404 Not Found", answer(null))
        } finally {
            BackendServer.routes["/api/download/getsample/"] = api
        }
        // None of the failed attempts leaves a file in the sample folder.
        assertEquals(emptyList<String>(), names(samples))
    }

    /** Descriptors the cloud endpoint may give: outside the folder, without extension, not in blob storage or without URL (getdownload2 then). */
    @Test
    fun azureDescriptorRules() {
        val cloud = BackendServer.routes.getValue("/api/download/getdownloadcloud/")
        fun answer(url: String, azure: Boolean = true): String? {
            BackendServer.routes["/api/download/getdownloadcloud/"] = { _, _ ->
                BackendServer.ok(JsonObject().apply {
                    addProperty("IsAzureStorage", azure); addProperty("DownloadUrl", url); addProperty("AzureContainersName", "ebooks")
                })
            }
            // Null when the purchase succeeds; otherwise the failure message.
            return (purchase("0b7e6a10-0002", 12) as? ListenableWorker.Result.Failure)?.outputData?.getString("message")
        }
        try {
            // A path that climbs out of the folder is refused, and no file is written outside it.
            assertEquals("Download path is outside the download directory", answer("../../x.pdf"))
            assertEquals("The e-book file has no file extension.", answer("book"))
            // A name absent from blob storage fails with a message whose text is not fixed.
            assertTrue(answer("missing.pdf")!!.isNotEmpty())
            assertFalse(File(context.filesDir, "x.pdf").exists())
            assertEquals(emptyList<String>(), names(purchased))
            // With IsAzureStorage false, or with an empty URL, the worker goes to getdownload2 and
            // succeeds.
            assertNull(answer("p12-book.pdf", azure = false))
            assertNull(answer(""))
        } finally {
            BackendServer.routes["/api/download/getdownloadcloud/"] = cloud
        }
        // The last successful download leaves the expected PDF bytes.
        assertArrayEquals(pdf, File(purchased, "0b7e6a10-0002.pdf").readBytes())
    }
}
