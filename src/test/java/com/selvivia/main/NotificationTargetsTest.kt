/*
 * Drives MainActivity's notification handling under Robolectric. Each test sets the shadow network
 * with online, builds the activity through start, then passes intents carrying itemType and itemId
 * extras to open and inspects the fragment now found at one id in the support fragment manager.
 * The first test maps each item type to its screen and arguments. The second checks that
 * unparsable extras or a Bluetooth-only network leave the home screen in place. The third switches
 * connectivity through onNetworkChanged.
 */
package com.selvivia.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selvivia.order.OrderDetailsFragment
import com.selvivia.main.model.data.AvailableLanguage
import home.HomeFragment
import home.host
import home.waitFor
import landing.AppLandingData
import landing.AvailableCurrency
import landing.CurrencyNavSelector
import landing.LandingDataHolder
import landing.LanguageNavSelector
import offline.NetworkErrorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import product.ProductDetailsFragment
import productlist.ProductListFragment
import screen.PushTargetFragment
import topic.TopicFragment

@RunWith(RobolectricTestRunner::class)
class NotificationTargetsTest {

    /**
     * Replaces the capabilities of the active network with a fresh set holding only the given
     * transport; null leaves the set with no transport at all.
     */
    private fun online(transport: Int?) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        transport?.let { shadowOf(caps).addTransportType(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun start(): MainActivity {
        host(Fragment()) // starts the backend stand-in
        // Landing data is set before the activity is built, so it is in place from creation: one
        // language with id 1 and one currency with id 12.
        LandingDataHolder.appLandingData = AppLandingData(
            LanguageNavSelector(listOf(AvailableLanguage(1, "English")), 1),
            CurrencyNavSelector(listOf(AvailableCurrency(12, "Thai Baht")), 12)
        )
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Runs the handler and then executes pending transactions at once, so the fragment returned is
     * the one the intent left at that id, or the earlier one when nothing was opened.
     */
    private fun MainActivity.open(type: String, id: String = "1"): Fragment? {
        handleNotificationIntent(Intent().putExtra("itemType", type).putExtra("itemId", id))
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.findFragmentById(2131362592)
    }

    @Test
    fun eachItemTypeOpensItsTarget() {
        online(NetworkCapabilities.TRANSPORT_WIFI)
        val main = start()
        // Type 10 opens product details for id 101; waitFor then polls until the loaded product
        // name is shown.
        val product = main.open("10", "101")
        assertTrue(product is ProductDetailsFragment)
        waitFor { product!!.requireView().findViewById<TextView>(com.selvivia.home.R.id.product_name)?.text == "The River Year" }
        // Types 20, 30 and 40 all open a product list, told apart only by the getProductBy
        // argument; the id string 2 arrives as the Int categoryId.
        listOf("20" to "CATEGORY", "30" to "MANUFACTURER", "40" to "VENDOR").forEach { (type, by) ->
            val list = main.open(type, "2")
            assertTrue(list is ProductListFragment)
            assertEquals(by, list!!.requireArguments().getString("getProductBy"))
            assertEquals(2, list.requireArguments().getInt("categoryId"))
        }
        // Type 50 passes its id on as orderId, and type 60 passes it as key_topic_id.
        assertEquals(1001, (main.open("50", "1001") as OrderDetailsFragment).requireArguments().getInt("orderId"))
        assertEquals(2, (main.open("60", "2") as TopicFragment).requireArguments().getInt("key_topic_id"))
        // Type 70 is checked only for its fragment class, with the default id 1.
        assertTrue(main.open("70") is PushTargetFragment)
        // Type 80 leaves no screen that is checked here; its only visible effect is a toast
        // starting with Request #, which waitFor polls for.
        main.open("80")
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Request #") == true }
    }

    @Test
    fun badExtrasAndMissingNetworkOpenNothing() {
        online(NetworkCapabilities.TRANSPORT_CELLULAR)
        val main = start()
        // On a cellular network the activity starts on HomeFragment, and every call below must
        // leave that same instance in place.
        val home = main.supportFragmentManager.findFragmentById(2131362592)
        assertTrue(home is HomeFragment)
        // A non-numeric item type and a non-numeric id both open nothing.
        assertEquals(home, main.open("abc", "101"))
        assertEquals(home, main.open("10", "x"))
        // With only a Bluetooth transport, even valid extras open nothing, and a toast shows the
        // string with that resource id.
        online(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        assertEquals(home, main.open("10", "101"))
        assertEquals(main.getString(2131952216), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun networkLossShowsOfflineScreenAndReturnShowsHome() {
        online(NetworkCapabilities.TRANSPORT_WIFI)
        val main = start()
        val home = main.supportFragmentManager.findFragmentById(2131362592) as HomeFragment
        // While home is showing, losing the network puts NetworkErrorFragment into the home
        // fragment's own child container; the main looper is idled so that queued work runs before
        // the check.
        main.onNetworkChanged(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.childFragmentManager.findFragmentById(home.requireBinding().container.id) is NetworkErrorFragment)

        // Once a topic screen has replaced home, the same loss replaces the whole screen at that
        // id, and the error view shows the same string as the toast.
        main.open("60", "1")
        main.onNetworkChanged(false)
        main.supportFragmentManager.executePendingTransactions()
        val offline = main.supportFragmentManager.findFragmentById(2131362592)
        assertTrue(offline is NetworkErrorFragment)
        assertEquals(main.getString(2131952216), offline!!.requireView().findViewById<TextView>(com.selvivia.home.R.id.network_error_text)?.text.toString())

        // When the network returns, HomeFragment comes back at that id rather than the topic
        // screen.
        main.onNetworkChanged(true)
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(main.supportFragmentManager.findFragmentById(2131362592) is HomeFragment)
    }
}
