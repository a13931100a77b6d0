/*
 * Runs ReaderActivity on a small EPUB and a three-page PDF written to the cache directory. It
 * checks import into the reader database, which reader fragment is chosen, saved progression and
 * the result the activity returns, plus progression display and book deletion through companion
 * functions. Top-level helpers build the files, start the activity through ReaderActivityContract
 * and poll the main looper. Before each test AppCompat's static delegate set is cleared, and
 * afterwards the database is closed and its singleton reset, so each test opens a fresh database.
 */
package com.selvivia.reader

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import com.selvivia.reader.ReaderActivity.Companion.navigatorPreferences
import com.selvivia.reader.data.db.Book
import com.selvivia.reader.data.db.ReaderDatabase
import com.selvivia.reader.preferences.PreferencesBottomBarFragment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.services.positions
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The reader sets night mode, which recreates every AppCompat screen still known: forget those of earlier tests. */
internal fun forgetEarlierScreens() =
    (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()

/**
 * Closes the shared database and clears its cached INSTANCE by reflection, so the next getDatabase
 * call opens a new database instead of returning the closed one.
 */
internal fun closeReaderDatabase() {
    ReaderDatabase.getDatabase(RuntimeEnvironment.getApplication()).close()
    ReaderDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/**
 * Writes a minimal EPUB: a container pointing at OEBPS/content.opf, and a package with a nav
 * document and two chapters in the spine.
 */
internal fun epub(): File = File(RuntimeEnvironment.getApplication().cacheDir, "book.epub").also { file ->
    ZipOutputStream(file.outputStream()).use { zip ->
        fun put(name: String, text: String) {
            zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry()
        }
        // The mimetype entry is written first, as the EPUB container format requires.
        put("mimetype", "application/epub+zip")
        put("META-INF/container.xml", """<container xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles>
            <rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""")
        put("OEBPS/content.opf", """<package xmlns="http://www.idpf.org/2007/opf" xmlns:dc="http://purl.org/dc/elements/1.1/">
            <metadata><dc:title>Small Book</dc:title><dc:identifier>urn:test:1</dc:identifier></metadata>
            <manifest><item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/>
            <item id="c1" href="c1.xhtml" media-type="application/xhtml+xml"/>
            <item id="c2" href="c2.xhtml" media-type="application/xhtml+xml"/></manifest>
            <spine><itemref idref="c1"/><itemref idref="c2"/></spine></package>""")
        put("OEBPS/nav.xhtml", """<html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops"><body>
            <nav epub:type="toc"><ol><li><a href="c1.xhtml">One</a></li><li><a href="c2.xhtml">Two</a></li></ol></nav></body></html>""")
        // 2.5 KB gives three positions, the short chapter one.
        put("OEBPS/c1.xhtml", "<html><body><p>${"a".repeat(2500)}</p></body></html>")
        put("OEBPS/c2.xhtml", "<html><body><p>End</p></body></html>")
    }
}

/**
 * Saves three blank pages with PDFBox; the reader stores that count as the book's number of pages.
 */
internal fun pdf(): File = File(RuntimeEnvironment.getApplication().cacheDir, "book.pdf").also { file ->
    PDDocument().use { doc -> repeat(3) { doc.addPage(PDPage()) }; doc.save(file) }
}

/**
 * Builds the intent from the book id, a title, the file path and the file extension, then runs the
 * activity through setup.
 */
internal fun start(id: Long, file: File) = Robolectric.buildActivity(ReaderActivity::class.java,
    ReaderActivityContract().createIntent(RuntimeEnvironment.getApplication(), ReaderActivityContract.Input(id, "Book", file.path, file.extension))).setup().get()

/**
 * Idles the main looper and checks the condition up to 300 times with 20 ms sleeps, about six
 * seconds in all; on timeout it returns without failing, so the caller's own assertion reports the
 * problem.
 */
internal fun waitFor(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class ReaderActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use goes through getDatabase and picks up the database reopened after
     * closeReaderDatabase.
     */
    private val dao get() = ReaderDatabase.getDatabase(context).booksDao()

    @Before
    fun setUp() = forgetEarlierScreens()

    @After
    fun closeDatabase() = closeReaderDatabase()

    /**
     * Waits for the fragment tagged READER_FRAGMENT_TAG, returning null if it never appears.
     */
    private fun readerOf(activity: ReaderActivity): BaseReaderFragment? {
        waitFor { activity.supportFragmentManager.findFragmentByTag(ReaderActivity.READER_FRAGMENT_TAG) != null }
        return activity.supportFragmentManager.findFragmentByTag(ReaderActivity.READER_FRAGMENT_TAG) as BaseReaderFragment?
    }

    /**
     * Parses the extras of the result intent set when the activity finished.
     */
    private fun result(activity: ReaderActivity) =
        ReaderActivityContract.parseOutput(shadowOf(activity).resultIntent.extras)

    @Test
    fun importsEpubShowsItWithBottomBarAndReopensAtSavedPlace() {
        val file = epub()
        val activity = start(42, file)
        val reader = readerOf(activity) as EpubReaderFragment
        // The stored page count is 4, covering the positions of both chapters, and the bottom
        // bar's paging seek bar gets the same maximum.
        assertEquals(4, runBlocking { dao.get(42) }!!.numberOfPages)
        val bar = activity.supportFragmentManager.findFragmentByTag("setting_bottom_bar") as PreferencesBottomBarFragment
        waitFor { bar.view?.findViewById<android.widget.SeekBar>(R.id.seek_bar_paging)?.max == 4 }
        assertEquals(4, bar.requireView().findViewById<android.widget.SeekBar>(R.id.seek_bar_paging)!!.max)

        // Going to the third position saves a locator with position 3, and the DAO is polled until
        // the saved progression shows it.
        val third = runBlocking { reader.model.publication.positions() }[2]
        reader.model.sendSettingEvent(ReaderViewModel.SettingEvent.Go(third))
        waitFor { runBlocking { dao.get(42) }!!.progression?.contains("\"position\":3") == true }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // Back finishes with the progression output for book 42 with 50%.
        assertEquals(ReaderActivityContract.Output("progression", 42, null, "50%"), result(activity))

        // The file is deleted before reopening, yet the second start still opens the book and
        // restores position 3.
        file.delete()
        val again = readerOf(start(42, file))!!
        assertEquals(3, again.currentLocator().locations.position)
    }

    @Test
    fun importsPdfCountingPagesAndReturnsProgressionOnUp() {
        val activity = start(7, pdf())
        assertTrue(readerOf(activity) is PdfReaderFragment)
        assertEquals(3, runBlocking { dao.get(7) }!!.numberOfPages)
        // Up on the three-page PDF returns the progression 34%.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals("34%", result(activity).progression)
    }

    @Test
    fun brokenFileIsNotImported() {
        // An EPUB zip without META-INF/container.xml: found as EPUB, but it cannot be opened.
        val broken = File(context.cacheDir, "broken.epub")
        ZipOutputStream(broken.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("mimetype")); zip.write("application/epub+zip".toByteArray()); zip.closeEntry()
        }
        val activity = start(5, broken)
        // A file that fails to open gets no reader fragment and no book row.
        assertNull(readerOf(activity))
        assertNull(runBlocking { dao.get(5) })
    }

    @Test
    fun tapTogglesBarsAndCloseCurrentFinishesWithProgression() {
        val activity = start(8, pdf())
        val reader = readerOf(activity)!!
        // Taps go to the navigator's page view inside the reader fragment.
        val page = reader.childFragmentManager.findFragmentByTag(PdfReaderFragment.NAVIGATOR_FRAGMENT_TAG)!!.requireView()
        page.performClick()
        // A condition that never holds makes waitFor idle for its full six seconds, giving the
        // first tap time to show the bars.
        waitFor { false }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.top_bar)!!.visibility)
        // A second tap hides both the top and the bottom bar.
        page.performClick()
        waitFor { activity.findViewById<View>(R.id.top_bar)!!.visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_bar_container)!!.visibility)

        // closeCurrent is called on the companion, not on this instance, yet it still finishes
        // this activity with its progression.
        ReaderActivity.closeCurrent()
        waitFor { activity.isFinishing }
        assertEquals("34%", result(activity).progression)
    }

    @Test
    fun progressionDisplayAndDelete() = runBlocking {
        // Wraps the given locations object in a locator JSON string.
        fun locator(locations: String) = """{"href":"c.xhtml","type":"application/xhtml+xml","locations":$locations}"""
        dao.insertBook(Book(1, href = "file:/a.epub", title = "A", mediaType = "application/epub+zip",
            progression = locator("""{"totalProgression":0.423}""")))
        dao.insertBook(Book(2, href = "file:/b.pdf", title = "B", mediaType = "application/pdf",
            numberOfPages = 120, progression = locator("""{"position":5}""")))
        dao.insertBook(Book(3, href = "file:/c.pdf", title = "C", mediaType = "application/pdf", numberOfPages = 10))
        dao.insertBook(Book(4, href = "file:/d.cbz", title = "D", mediaType = "application/vnd.comicbook+zip"))
        // Totalprogression 0.423 shows as 43%, position 5 of 120 pages as 5%, and a PDF without
        // progression as 0%; the comic book and the missing id 5 both give an empty string.
        assertEquals(listOf("43%", "5%", "0%", "", ""),
            (1L..5L).map { ReaderActivity.getProgressionDisplay(context, it) })

        // The key ends with the book id 2, and deleting that book must remove it as well.
        val key = stringPreferencesKey("PdfiumPreferences-2")
        context.navigatorPreferences.edit { it[key] = "{\"axis\":\"horizontal\"}" }
        // A bookmark row is inserted with raw SQL so the test can show that deleteBook removes it
        // too.
        ReaderDatabase.getDatabase(context).openHelper.writableDatabase
            .execSQL("INSERT INTO bookmarks (book_id, locator) VALUES (2, '{}')")
        ReaderActivity.deleteBook(context, 2)
        assertNull(dao.get(2))
        assertNull(context.navigatorPreferences.data.first()[key])
        // No bookmark rows remain after the deletion.
        assertEquals(0, ReaderDatabase.getDatabase(context).openHelper.readableDatabase
            .query("SELECT * FROM bookmarks").count)
    }
}
