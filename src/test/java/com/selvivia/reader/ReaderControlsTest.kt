/*
 * Drives ReaderActivity under Robolectric. Each test opens a book by id through start, finds the
 * reader fragment by its tag, and then works the controls in one of two ways: it sends
 * SettingEvents to the reader's view model, which open dialogs as children of the reader, or it
 * touches views of the bottom bar and of those dialogs. Results are read back from the navigator's
 * settings flow, the bar's views, the window and the books table. Tests that check persistence
 * finish the activity and open the same book id again, so stored progress or preferences must be
 * written before finish is called.
 */
package com.selvivia.reader

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvivia.reader.ReaderActivity.Companion.navigatorPreferences
import com.selvivia.reader.data.db.ReaderDatabase
import kotlinx.coroutines.runBlocking
import com.selvivia.reader.databinding.FragmentEpubReaderSettingsBinding
import com.selvivia.reader.databinding.FragmentPreferencesDialogBinding
import com.selvivia.reader.epub.chapters.EpubReaderChaptersFragment
import com.selvivia.reader.epub.fonts.EpubReaderFontsFragment
import com.selvivia.reader.epub.fontsize.EpubReaderFontSizeFragment
import com.selvivia.reader.epub.settings.EpubReaderSettingsFragment
import com.selvivia.reader.preferences.MainPreferencesBottomSheetDialogFragment
import com.selvivia.reader.preferences.PreferencesBottomBarFragment
import com.selvivia.reader.preferences.PreferencesDialogFragment
import com.selvivia.reader.shared.EpubReaderSettings
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.adapter.pdfium.navigator.PdfiumSettings
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.pdf.PdfNavigatorFragment
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.navigator.preferences.TextAlign
import org.readium.r2.navigator.preferences.Theme
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderControlsTest {
    /**
     * The Robolectric application, used for the database, the navigator preference store, colours,
     * display metrics and system services.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = forgetEarlierScreens()

    @After
    fun closeDatabase() = closeReaderDatabase()

    /**
     * The reader fragment is added after the activity starts, so the lookup waits for it first.
     * The cast makes a book whose reader is not a VisualReaderFragment fail here, with a cast
     * error, rather than later.
     */
    private fun reader(activity: ReaderActivity): VisualReaderFragment {
        waitFor { activity.supportFragmentManager.findFragmentByTag(ReaderActivity.READER_FRAGMENT_TAG) != null }
        return activity.supportFragmentManager.findFragmentByTag(ReaderActivity.READER_FRAGMENT_TAG) as VisualReaderFragment
    }

    /**
     * Nothing is awaited here: the bar is expected once the reader exists. If the tag finds
     * nothing, the cast of null throws.
     */
    private fun bar(activity: ReaderActivity) =
        activity.supportFragmentManager.findFragmentByTag("setting_bottom_bar") as PreferencesBottomBarFragment

    /**
     * T is reified so that the any check can test the type at run time. single throws if two
     * dialogs of the type are attached, so a test must not open the same dialog twice.
     */
    private inline fun <reified T : DialogFragment> dialog(reader: VisualReaderFragment): T {
        waitFor { reader.childFragmentManager.fragments.any { it is T } }
        return reader.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun RecyclerView.clickRow(position: Int) {
        // Dialog windows are not laid out on their own in these tests, so the list is measured and
        // laid out to 1000 by 4000 pixels to create its row holders. A position beyond the
        // laid-out rows has no holder, and the !! then throws.
        measure(0, 0); layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Holds only for EPUB books; with a PDF reader this cast fails.
     */
    private fun epubNavigator(reader: VisualReaderFragment) = reader.navigator as EpubNavigatorFragment

    @Test
    fun bottomBarShowsThePageAtOnceAndItsSliderGoesToTheChosenPositionForNewAndReopenedBooks() {
        // Each call opens book id 1 again, so the second call sees what the first session saved.
        fun open(): Pair<ReaderActivity, VisualReaderFragment> = start(1, epub()).let { it to reader(it) }
        fun paging(activity: ReaderActivity) = bar(activity).requireView().findViewById<TextView>(R.id.paging)!!
        val (activity, reader) = open()
        // The bar shows position over total, counting from one: 1/4 is the first of four
        // positions.
        waitFor { paging(activity).text.toString() == "1/4" }
        assertEquals("1/4", paging(activity).text.toString())
        val seekBar = bar(activity).requireView().findViewById<SeekBar>(R.id.seek_bar_paging)!!
        // Progress is the one-based position itself. Setting 3 shows 3/4 at once, but the
        // navigator does not move until tracking stops below.
        seekBar.progress = 3
        assertEquals("3/4", paging(activity).text.toString())
        // Called directly because no touch gesture took place. This call is what makes the reader
        // go to the chosen position.
        bar(activity).onStopTrackingTouch(seekBar)
        waitFor { reader.currentLocator().locations.position == 3 }
        assertEquals(3, reader.currentLocator().locations.position)
        // Waits until book 1's stored progression JSON holds position 3. The save is then done
        // before the activity is finished, so the reopened book can start there.
        waitFor { runBlocking { ReaderDatabase.getDatabase(context).booksDao().get(1) }!!.progression?.contains("\"position\":3") == true }

        activity.finish()
        val (reopened, _) = open()
        // The reopened book must show the saved position both in the text and in the slider, which
        // is also set to 3.
        waitFor { paging(reopened).text.toString() == "3/4" }
        assertEquals("3/4", paging(reopened).text.toString())
        assertEquals(3, bar(reopened).requireView().findViewById<SeekBar>(R.id.seek_bar_paging)!!.progress)
    }

    @Test
    fun epubSettingsApplyToNavigatorAndSurviveReopening() {
        val file = epub()
        val activity = start(2, file)
        val reader = reader(activity)
        // Gravity.BOTTOM asks for the dialog at the bottom. The dialog is attached to the reader's
        // child fragment manager, which is where the dialog helper looks.
        reader.model.sendSettingEvent(ReaderViewModel.SettingEvent.OpenSetting(Gravity.BOTTOM))
        // layoutMain is found in the dialog's window and bound as the settings layout, so its
        // buttons can be clicked as a user would click them.
        val settings = FragmentEpubReaderSettingsBinding.bind(dialog<EpubReaderSettingsFragment>(reader).dialog!!.findViewById<View>(R.id.layoutMain)!!)
        settings.btnThemeDark.performClick()
        settings.btnAlignmentJustify.performClick()
        // Top-to-bottom reading shows up in the navigator as scroll being true.
        settings.btnReadingDirectionTopToBottom.performClick()
        settings.seekBarLineHeight.progress = 3
        // The line height label follows the slider at once: progress 3 reads 1.6.
        assertEquals("1.6", settings.tvLineHeightValue.text.toString())
        // The three choices reach the navigator asynchronously, hence the wait before the asserts.
        waitFor { epubNavigator(reader).settings.value.run { theme == Theme.DARK && textAlign == TextAlign.JUSTIFY && scroll } }
        // The selected theme button is drawn in the primary colour.
        assertEquals(context.getColor(R.color.primary), settings.btnThemeDark.currentTextColor)
        with(epubNavigator(reader).settings.value) {
            assertEquals(listOf(Theme.DARK, TextAlign.JUSTIFY, true), listOf(theme, textAlign, scroll))
        }

        activity.finish()
        // Same id and same file, so the dark theme must come back from storage rather than from
        // this session's state.
        val again = reader(start(2, file))
        assertEquals(Theme.DARK, epubNavigator(again).settings.value.theme)
    }

    @Test
    fun fontAndFontSizeChoicesAreAppliedAndShown() {
        val activity = start(3, epub())
        val reader = reader(activity)
        reader.model.sendSettingEvent(ReaderViewModel.SettingEvent.OpenFontSetting(Gravity.BOTTOM))
        // Row 2, the third font in the list, is Browallia New.
        dialog<EpubReaderFontsFragment>(reader).dialog!!.findViewById<RecyclerView>(R.id.recyclerViewFonts)!!.clickRow(2)
        val barView = bar(activity).requireView()
        // fontFamily stays null until a font has been chosen.
        waitFor { epubNavigator(reader).settings.value.fontFamily != null }
        assertEquals("Browallia New", barView.findViewById<TextView>(R.id.font_value)!!.text)
        assertEquals(FontFamily("Browallia New"), epubNavigator(reader).settings.value.fontFamily)

        reader.model.sendSettingEvent(ReaderViewModel.SettingEvent.OpenFontSizeSetting(Gravity.BOTTOM))
        // Row 4 of the size list sets a font size of 1.75.
        dialog<EpubReaderFontSizeFragment>(reader).dialog!!.findViewById<RecyclerView>(R.id.recyclerViewFontSizes)!!.clickRow(4)
        waitFor { epubNavigator(reader).settings.value.fontSize == 1.75 }
        assertEquals(1.75, epubNavigator(reader).settings.value.fontSize, 0.0)
        val sample = barView.findViewById<TextView>(R.id.font_size_value)!!
        // The bar's sample text is drawn at 28 sp, so its size in pixels is 28 times the scaled
        // density of the test display.
        assertEquals(28f * context.resources.displayMetrics.scaledDensity, sample.textSize, 0.01f)
    }

    /** Without a gravity, each dialog keeps its window's centred placement. */
    @Test
    fun chapterTapGoesToTheChapter() {
        val activity = start(4, epub())
        val reader = reader(activity) as EpubReaderFragment
        // Three dialogs are built with a null gravity and shown with showNow, so they are attached
        // before the next line. Together with the chapters dialog they make the four windows
        // checked below.
        listOf(EpubReaderFontsFragment.newInstance(null, EpubReaderFragment.FONTS, reader), EpubReaderFontSizeFragment.newInstance(null, reader),
            EpubReaderSettingsFragment.newInstance(null, true, EpubReaderSettings(), reader)).forEach { it.showNow(reader.childFragmentManager, null) }
        EpubReaderChaptersFragment.newInstance(null, reader.model.publication.tableOfContents, reader)
            .show(reader.childFragmentManager, "chapters")
        val chapters = dialog<EpubReaderChaptersFragment>(reader)
        assertEquals(List(4) { Gravity.CENTER }, reader.childFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.dialog!!.window!!.attributes.gravity })
        // Row 1 is the second table of contents entry, c2.xhtml, which starts at position 4 of the
        // book.
        chapters.dialog!!.findViewById<RecyclerView>(R.id.recyclerViewChapters)!!.clickRow(1)
        waitFor { reader.currentLocator().href.endsWith("c2.xhtml") }
        assertEquals(4, reader.currentLocator().locations.position)
    }

    @Test
    fun aDialogAskedForAfterTheReaderStoppedIsNotShownAndOnesAfterItsReturnAre() {
        val file = epub()
        // Built by hand rather than through start so that the test can drive the lifecycle. The
        // intent carries book id 8, the title, the path and the extension, as
        // ReaderActivityContract expects.
        val screen = Robolectric.buildActivity(ReaderActivity::class.java,
            ReaderActivityContract().createIntent(context, ReaderActivityContract.Input(8, "Book", file.path, file.extension))).setup()
        val reader = reader(screen.get())
        // Once the state has been saved, a dialog request must be dropped rather than committed.
        screen.pause().stop().saveInstanceState(Bundle())
        reader.model.sendSettingEvent(ReaderViewModel.SettingEvent.OpenFontSetting(Gravity.BOTTOM))
        // Lets the event be handled before checking that no dialog was attached.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<DialogFragment>(), reader.childFragmentManager.fragments.filterIsInstance<DialogFragment>())

        screen.start().resume()
        // After the activity has started and resumed again, the same request must open the fonts
        // dialog.
        reader.model.sendSettingEvent(ReaderViewModel.SettingEvent.OpenFontSetting(Gravity.BOTTOM))
        assertTrue(dialog<EpubReaderFontsFragment>(reader).isAdded)
    }

    @Test
    fun preferencesSheetShowsForTheBook() {
        val activity = start(5, pdf())
        reader(activity)
        // The sheet is shown from the activity's own fragment manager, not from the reader's
        // children, and for a PDF book it only has to appear and create its view.
        val sheet = MainPreferencesBottomSheetDialogFragment()
        sheet.show(activity.supportFragmentManager, "sheet")
        waitFor { sheet.dialog?.isShowing == true }
        assertTrue(sheet.dialog!!.isShowing)
        assertNotNull(sheet.view)
    }

    @Test
    fun pdfDialogScrollAxisAndBrightnessWithAndWithoutPermission() {
        // Written before the book opens, under the key for book 6, so the reader loads an axis
        // value it does not know.
        runBlocking { context.navigatorPreferences.edit { it[stringPreferencesKey("PdfiumPreferences-6")] = "{\"axis\":\"diagonal\"}" } }
        val activity = start(6, pdf())
        val reader = reader(activity)
        // view is null until the bar has been created, hence the safe calls. 1/3 is the first of
        // three pages.
        waitFor { bar(activity).view?.findViewById<TextView>(R.id.paging)?.text.toString() == "1/3" }
        assertEquals("1/3", bar(activity).requireView().findViewById<TextView>(R.id.paging)!!.text.toString())
        val appOps = shadowOf(context.getSystemService(AppOpsManager::class.java))
        // The write-settings app op is set to errored so the app reads as lacking the permission
        // to write system settings. It is set back to allowed further down.
        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ERRORED)
        reader.model.sendSettingEvent(ReaderViewModel.SettingEvent.OpenSetting(Gravity.BOTTOM))
        // preferences_layout sits inside the binding's root, so its parent is the view bound on
        // the next line.
        val view = dialog<PreferencesDialogFragment>(reader).dialog!!.findViewById<View>(R.id.preferences_layout)!!.parent as View
        val prefs = FragmentPreferencesDialogBinding.bind(view)
        // An unknown stored axis gives way to the default, vertical.
        assertEquals(R.id.reading_direction_vertical_button, prefs.readingDirection.radioGroup.checkedRadioButtonId)
        prefs.readingDirection.readingDirectionHorizontalButton.performClick()
        @Suppress("UNCHECKED_CAST")
        val navigator = reader.navigator as PdfNavigatorFragment<PdfiumSettings, *>
        waitFor { navigator.settings.value.axis == Axis.HORIZONTAL }
        assertEquals(Axis.HORIZONTAL, navigator.settings.value.axis)

        // Without the permission, only the window gets brighter and a thumb tap asks for it.
        assertEquals(View.VISIBLE, prefs.brightness.root.visibility)
        // Progress runs from 0 to 255, so 51 gives a window brightness of 51 / 255 = 0.2, and the
        // view model keeps 51.
        prefs.brightness.seekBar.progress = 51
        assertEquals(0.2f, activity.window.attributes.screenBrightness, 0.001f)
        assertEquals(51, reader.model.brightness)
        // A lone ACTION_UP event ends a touch on the seek bar. Without the permission, it sends
        // the user to the system page for writing settings.
        prefs.brightness.seekBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // That page can grant only a permission that the app requests.
        assertTrue(Manifest.permission.WRITE_SETTINGS in context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)

        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        // With the op allowed, 200 goes to the system brightness setting itself, and the view
        // model's brightness becomes 0.
        prefs.brightness.seekBar.progress = 200
        assertEquals(200, Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(0, reader.model.brightness)
    }
}
