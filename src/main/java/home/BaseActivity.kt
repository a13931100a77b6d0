/*
 * Base for the app's screens. Each screen builds its view model in onCreate through
 * createViewModel and listens for default-network changes, which are passed to onNetworkChanged on
 * the UI thread. Its coroutine scope is cancelled when the screen is destroyed. The class also
 * applies the saved language to its resources and can show an error dialog that closes the screen.
 */
package home

import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import base.BaseViewModel
import com.selvivia.SelviViaApplication
import common.InitialValue
import data.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Set in onCreate from createViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityViewModel: BaseViewModel
    var initialValue: InitialValue? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks arrive off the main thread, so each change is posted to the UI
            // thread before subclasses see it.
            runOnUiThread { onNetworkChanged(true) }
        }

        override fun onLost(network: Network) {
            runOnUiThread { onNetworkChanged(false) }
        }
    }

    abstract fun createViewModel(): BaseViewModel

    open fun getFragmentContainerId(): Int = android.R.id.content

    /**
     * Works only when createViewModel returned a MainViewModel; any other type makes this cast
     * throw ClassCastException.
     */
    fun viewModel(): MainViewModel = activityViewModel as MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityViewModel = createViewModel()
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        // Cancels every coroutine started in this activity's MainScope before teardown.
        cancel()
        super.onDestroy()
    }

    open fun onNetworkChanged(isConnected: Boolean) {}

    open fun updateCartCounter(count: Int) {
        SelviViaApplication.cartCounter = count
    }

    /** Applies the saved language ("current_language") to this screen's resources when [updateLocale]. */
    fun applySettings(updateLocale: Boolean) {
        if (!updateLocale) return
        // Uses "en" when the key is absent; the saved value is taken as a bare language code, for
        // example "fr" becomes Locale("fr").
        val locale = Locale(PreferenceStore.preferences(this).getString("current_language", "en") ?: "en")
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Shows the message with no way on but closing the screen. */
    fun showFatalError(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .show()
    }
}
