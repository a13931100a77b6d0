/*
 * Runs MainActivity end to end under Robolectric against BackendServer, which is started before
 * every test. openApp goes through SplashScreenActivity, which forwards to the main screen. The
 * tests then check home content, the saved language and currency, root detection, search, back
 * handling and the cart badge. Tests that build MainActivity directly set
 * LandingDataHolder.appLandingData first, because without it the activity hands off to the splash
 * screen. waitFor and texts let checks wait on asynchronous loading and read every label in a view
 * tree.
 */
package com.selvivia.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import base.addFragment
import com.selvivia.SelviViaApplication
import com.selvivia.main.model.data.AvailableLanguage
import com.selvivia.reader.shared.EpubReaderSettings
import com.selvivia.reader.shared.displayText
import data.PreferenceStore
import landing.AppLandingData
import landing.AvailableCurrency
import landing.CurrencyNavSelector
import landing.LandingDataHolder
import landing.LanguageNavSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceStore.preferences(app)

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to ten seconds, idling the main looper between checks, and fails if the
        // condition never holds.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Opens the app at the launcher, as a user does, and returns the main screen it forwards to. */
    private fun openApp(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // The splash screen forwards asynchronously, so this waits until it has started the next
        // activity.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertTrue(splash.get().isFinishing)
        // The main screen is built from the intent that the splash screen sent.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun startShowsHomeSectionsAndSavesLanguageCurrencyAndTopicFlag() {
        val main = openApp().get()
        // Waits for a title from the backend's home data before reading the screen.
        waitFor { "Pocket Heroes" in texts(main.binding.root) }
        val shown = texts(main.binding.root)
        assertTrue(shown.containsAll(listOf("Novels", "Comics", "History", "The River Year", "Ben Okafor | Northwind Press")))
        assertFalse("Cooking" in shown)
        // The landing data selects Thai, which is saved as code th with id 2, and Thai Baht.
        // first_run is cleared.
        assertEquals("th", prefs.getString("current_language", null))
        assertEquals(2, prefs.getInt("current_language_id", 0))
        assertEquals("Thai Baht", prefs.getString("current_currency", null))
        assertFalse(prefs.getBoolean("first_run", true))
        // Starting the main screen clears the landing data holder.
        assertEquals(null, LandingDataHolder.appLandingData)
    }

    @Test
    fun aRootedDeviceIsRefusedWithItsOwnMessageAndTheReaderLabelsKeepTheirs() {
        // A test-keys build tag is what marks this device as rooted.
        ShadowBuild.setTags("release-keys,test-keys")
        LandingDataHolder.appLandingData = AppLandingData()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("This device is rooted. The app cannot run on it.", message.text.toString())
        // A second root message, looked up by its numeric resource id, is checked for its own
        // wording.
        assertEquals("A superuser (su) binary was found on this device. The app cannot run on it.", main.getString(2131951749))
        // Reader font size labels resolve from the same activity context.
        assertEquals("4x large", EpubReaderSettings.FontSize.X4_LARGE.displayText(main))
        assertEquals("Large", EpubReaderSettings.FontSize.LARGE.displayText(main))
    }

    @Test
    fun otherLanguageIsEnglishAndUnknownCurrencyKeepsTheSavedOne() {
        prefs.edit().putString("current_currency", "Euro").apply()
        // Language id 1 is selected and saved as en. Currency id 99 is not among the available
        // currencies, so the saved Euro stays.
        LandingDataHolder.appLandingData = AppLandingData(
            LanguageNavSelector(listOf(AvailableLanguage(1, "English"), AvailableLanguage(2, "Thai")), 1),
            CurrencyNavSelector(listOf(AvailableCurrency(12, "Thai Baht")), 99)
        )
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("en", prefs.getString("current_language", null))
        assertEquals("Euro", prefs.getString("current_currency", null))
    }

    @Test
    fun withoutLandingDataHandsOffToSplashWithExtras() {
        LandingDataHolder.appLandingData = null
        // Without landing data, the activity forwards to the splash screen with its extras and
        // finishes.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("itemType", "60")).setup().get()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, next.component!!.className)
        assertEquals("60", next.getStringExtra("itemType"))
        assertTrue(main.isFinishing)
    }

    @Test
    fun searchTextGoesIntoTheViewModel() {
        val main = openApp().get()
        // A query set without submitting reaches the view model, and so does a submitted one.
        main.binding.appBar.searchInput.setQuery("river", false)
        waitFor { main.viewModel().searchQuery.value == "river" }
        main.binding.appBar.searchInput.setQuery("night", true)
        waitFor { main.viewModel().searchQuery.value == "night" }
    }

    @Test
    fun backPopsThenAsksAgainThenExits() {
        val main = openApp().get()
        main.addFragment(Fragment())
        waitFor { main.supportFragmentManager.backStackEntryCount == 1 }
        // The toolbar home item pops the back stack instead of closing the activity.
        main.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
        waitFor { main.supportFragmentManager.backStackEntryCount == 0 }
        assertFalse(main.isFinishing)

        // With an empty back stack, the first back press only shows a toast and the second
        // finishes the activity.
        main.onBackPressed()
        assertEquals("กดย้อนกลับอีกครั้งเพื่อออก", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun cartBadgeShowsCountAndIsKeptAcrossRecreation() {
        val controller = openApp()
        // Waits until the badge view, found by its numeric id, exists.
        waitFor { controller.get().findViewById<TextView>(2131362742) != null }
        val main = controller.get()
        main.updateCartCounter(3)
        val badge = main.findViewById<TextView>(2131362742)!!
        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        // A count of 0 hides the badge.
        main.updateCartCounter(0)
        assertEquals(View.GONE, badge.visibility)

        main.updateCartCounter(5)
        val state = android.os.Bundle()
        controller.saveInstanceState(state)
        // The static counter is zeroed and landing data is set, so the recreated activity can only
        // get 5 back from the saved state.
        SelviViaApplication.cartCounter = 0
        LandingDataHolder.appLandingData = AppLandingData()
        Robolectric.buildActivity(MainActivity::class.java).create(state)
        assertEquals(5, SelviViaApplication.cartCounter)
    }
}
