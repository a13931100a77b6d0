/*
 * Hosts the app's main screen. It builds the toolbar, search box, navigation drawer and cart
 * badge, shows fragments in a single container, and routes push-notification intents to detail
 * screens. The full setup in onCreate runs only when an earlier screen has left landing data in
 * LandingDataHolder; otherwise the activity passes the launch intent's extras to the splash
 * activity and closes itself. Setup stores the language, currency and token preferences, then
 * observes the view model's message, error and cart-count events, and onDestroy stops observing
 * them. The cart count is shared through SelviViaApplication.cartCounter, and network changes swap
 * between a NetworkErrorFragment and a fresh HomeFragment, with SelviViaApplication.isConnected
 * tracking the last known state.
 */
package com.selvivia.main

import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import base.addFragment
import base.replaceFragment
import com.selvivia.SelviViaApplication
import com.selvivia.home.R
import com.selvivia.order.OrderDetailsFragment
import com.google.firebase.messaging.FirebaseMessaging
import common.InitialValue
import common.localizedString
import contact.sendContactPointRequest
import data.Event
import data.PreferenceStore
import databinding.ActivityMainBinding
import device.DeviceUtils
import drawer.NavigationDrawerFragment
import extensions.DebugLog
import extensions.observe
import extensions.unobserve
import fragments.allFragments
import fragments.findFragment
import fragments.refreshFragment
import helpers.authToken
import helpers.hideKeyboard
import home.BaseActivity
import home.HomeFragment
import home.MainDrawerToggle
import home.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import landing.LandingDataHolder
import messages.showToast
import offline.NetworkErrorFragment
import product.ProductDetailsFragment
import productlist.ProductListFragment
import screen.PushTargetFragment
import topic.TopicFragment
import views.visibleIf

class MainActivity : BaseActivity(), SearchView.OnQueryTextListener {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; another press within
     * 2000 ms of it leaves the activity.
     */
    var lastBackPressTime: Long = 0
    /**
     * Set by the first toast-path press and cleared by a coroutine 2000 ms later; while it is
     * true, a further toast-path press finishes the activity.
     */
    var exitRequested: Boolean = false
    /**
     * Inflated lazily on first access; onCreate makes its root the content view.
     */
    val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Created only when onCreate runs without saved state, so code that uses it must check
     * isInitialized, as syncDrawerIndicator does.
     */
    lateinit var drawerToggle: MainDrawerToggle
    var isNetworkRequested = false
    var menuItemSearch: MenuItem? = null
    var menuItemCart: MenuItem? = null
    /**
     * Badge inside the cart action view. It stays null until onPrepareOptionsMenu finds it, and
     * updateCartCounter skips the view while it is null.
     */
    var cartCounterView: TextView? = null
    var menuItemNotification: MenuItem? = null

    override fun getFragmentContainerId(): Int = R.id.fragment_container

    override fun createViewModel(): BaseViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    var exitPending = false

    companion object {
        const val INITIAL_COUNTER = 0
    }

    // Removes every fragment stacked in the main container except the home fragment
    fun removeStackedFragments() {
        // Counts down from the last index to 1, so index 0 is never removed and a removal can't
        // shift the indices still to visit; allFragments() is read again on each pass.
        for (index in allFragments().size - 1 downTo 1) {
            val fragment = allFragments()[index]
            // Only fragments in the main container are removed; fragments in other containers,
            // such as the drawer, and any HomeFragment are kept.
            if (fragment.id == R.id.fragment_container && fragment !is HomeFragment) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
                // Runs the removal at once, so the next allFragments() read no longer lists this
                // fragment.
                supportFragmentManager.executePendingTransactions()
            }
        }
        val currentFragment = findFragment(R.id.fragment_container)
        if (currentFragment != null) {
            refreshFragment(currentFragment)
        }
    }

    /**
     * Runs on the main dispatcher and pushes the stored cart count back into the badge when the
     * screen returns.
     */
    private fun refreshOnResume() = launch(Dispatchers.Main) {
        updateCartCounter(SelviViaApplication.cartCounter)
    }

    // Enables the drawer indicator when the home screen is shown; returns false otherwise
    fun syncDrawerIndicator(): Boolean {
        // Example: with a back stack of 2 and ProductDetailsFragment on top, the method returns
        // false and the toolbar button acts as back; with an empty back stack or HomeFragment on
        // top, it returns true.
        if (supportFragmentManager.backStackEntryCount != 0 && findFragment(R.id.fragment_container) !is HomeFragment) {
            return false
        }
        // The toggle isn't created when onCreate restores from saved state, so this guard keeps
        // the call from throwing.
        if (this::drawerToggle.isInitialized) {
            drawerToggle.isDrawerIndicatorEnabled = true
        }
        return true
    }

    fun startFadeAnimation() {
        // Fades the toolbar logo from fully opaque to invisible over 800 ms, slowing toward the
        // end.
        val valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        valueAnimator.addUpdateListener { animation ->
            binding.appBar.logo.alpha = animation.animatedValue as Float
        }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = 800L
        valueAnimator.start()
    }

    fun handleNotificationIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // Counts the device as online only when the active network has Wi-Fi, cellular or Ethernet
        // transport. No active network, no capabilities or any other transport shows the offline
        // toast and drops the intent.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        var isConnected = false
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
        if (!isConnected) {
            showToast(getString(R.string.no_internet_connection))
            return
        }
        var itemType = 0
        var itemId: Int
        try {
            // Both extras are read with getString, so they must arrive as strings; a missing key
            // or a value of another type yields "0". The fields are assigned only after both
            // values parse, so "abc" in either one leaves itemType at 0 and nothing opens.
            val type = (intent.extras?.getString("itemType", "0") ?: "0").toInt()
            val id = (intent.extras?.getString("itemId", "0") ?: "0").toInt()
            itemId = id
            itemType = type
        } catch (e: NumberFormatException) {
            itemId = 0
        }
        // Maps the type code to a screen: 10 product, 20/30/40 product list by category,
        // manufacturer or vendor, 50 order, 60 topic, 70 push target, 80 contact request. Any
        // other code, including the 0 fallback, does nothing.
        when (itemType) {
            10 -> {
                val productFragment = ProductDetailsFragment()
                val productBundle = Bundle()
                productBundle.putInt("productId", itemId)
                // The name is sent empty; the target gets only the id from the notification.
                productBundle.putString("productName", "")
                productFragment.setArguments(productBundle)
                addFragment(productFragment)
            }

            20 -> {
                val categoryFragment = ProductListFragment()
                val categoryBundle = Bundle()
                categoryBundle.putString("categoryName", "")
                // Manufacturer and vendor ids below also travel under the categoryId key; only
                // getProductBy differs between the three list cases.
                categoryBundle.putInt("categoryId", itemId)
                categoryBundle.putString("getProductBy", "CATEGORY")
                categoryFragment.setArguments(categoryBundle)
                addFragment(categoryFragment)
            }

            30 -> {
                val manufacturerFragment = ProductListFragment()
                val manufacturerBundle = Bundle()
                manufacturerBundle.putString("categoryName", "")
                manufacturerBundle.putInt("categoryId", itemId)
                manufacturerBundle.putString("getProductBy", "MANUFACTURER")
                manufacturerFragment.setArguments(manufacturerBundle)
                addFragment(manufacturerFragment)
            }

            40 -> {
                val vendorFragment = ProductListFragment()
                val vendorBundle = Bundle()
                vendorBundle.putString("categoryName", "")
                vendorBundle.putInt("categoryId", itemId)
                vendorBundle.putString("getProductBy", "VENDOR")
                vendorFragment.setArguments(vendorBundle)
                addFragment(vendorFragment)
            }

            50 -> {
                val orderFragment = OrderDetailsFragment()
                val orderBundle = Bundle()
                orderBundle.putInt("orderId", itemId)
                orderFragment.setArguments(orderBundle)
                addFragment(orderFragment)
            }

            70 -> addFragment(PushTargetFragment())
            60 -> {
                val topicFragment = TopicFragment()
                val topicBundle = Bundle()
                topicBundle.putInt("key_topic_id", itemId)
                topicFragment.setArguments(topicBundle)
                addFragment(topicFragment)
            }

            80 -> {
                // Needs no id; this type sends a request through the view model instead of opening
                // a screen.
                viewModel().sendContactPointRequest()
            }
        }

    }

    /**
     * The offline branch runs on every call while disconnected. The online branch acts only on the
     * change from offline, so repeated connected callbacks leave the current screen alone.
     */
    override fun onNetworkChanged(isConnected: Boolean) {
        val currentFragment = findFragment(R.id.fragment_container)
        if (!isConnected) {
            SelviViaApplication.isConnected = false
            if (DebugLog.enabled) {
                Log.e("MainActivity", "Network connection: false")
            }
            if (currentFragment is HomeFragment) {
                // For HomeFragment the check looks at its child container. If that container
                // doesn't already hold a NetworkErrorFragment, the selected bottom tab is selected
                // again instead of replacing the whole home screen.
                val containerId = currentFragment.requireBinding().container.id
                if (currentFragment.childFragmentManager.findFragmentById(containerId) !is NetworkErrorFragment) {
                    val itemId = currentFragment.requireBinding().bottomNavigation.selectedItemId
                    currentFragment.selectTab(itemId)
                }
            } else if (currentFragment !is NetworkErrorFragment) {
                // Other screens are replaced outright; the guard avoids replacing an error screen
                // with another one.
                replaceFragment(NetworkErrorFragment(), true)
            }
        } else if (!SelviViaApplication.isConnected) {
            SelviViaApplication.isConnected = true
            if (DebugLog.enabled) {
                Log.i("MainActivity", "Network connection: true")
            }
            // Reconnecting always starts over at a fresh HomeFragment, whatever screen was open
            // before the connection was lost.
            replaceFragment(HomeFragment(), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.enabled = false
        // Uses the same transport rule as handleNotificationIntent; the result seeds the flag that
        // onNetworkChanged compares against.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        var isConnected = false
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
        SelviViaApplication.isConnected = isConnected
        val token = PreferenceStore.preferences(this).getString("token", "")
        // A null stored token becomes an empty string.
        authToken = token ?: ""

        initialValue = InitialValue(13)
        val mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        activityViewModel = mainViewModel
        // Without landing data, the else branch sends the launch on to the splash activity.
        if (LandingDataHolder.appLandingData != null) {
            mainViewModel.landingData.value = Event(LandingDataHolder.appLandingData!!)
            val appLandingData = LandingDataHolder.appLandingData!!
            val currentLanguage =
                appLandingData.languageNavSelector.availableLanguages
                    .firstOrNull { it.id == appLandingData.languageNavSelector.currentLanguageId }
            val currentLanguageId = appLandingData.languageNavSelector.currentLanguageId
            // Example: a current language named "Thai" or "THAI" stores "th"; "English", or a
            // current id that isn't in the list, stores "en".
            val languageCode = if (currentLanguage?.name?.let { it.equals("Thai", true) } == true) "th" else "en"
            val languageEditor = PreferenceStore.preferences(this).edit()
            languageEditor.putString("current_language", languageCode)
            languageEditor.apply()
            val languageIdEditor = PreferenceStore.preferences(this).edit()
            languageIdEditor.putInt("current_language_id", currentLanguageId)
            languageIdEditor.apply()
            applySettings(true)
            val availableCurrencies = appLandingData.currencyNavSelector.availableCurrencies
            val currentCurrencyId = appLandingData.currencyNavSelector.currentCurrencyId
            // Stores the name of the first currency whose id matches the current one; with no
            // match, the stored currency is left as it was.
            for (currency in availableCurrencies) {
                if (currency.id != currentCurrencyId) {
                    continue
                }
                val currencyEditor = PreferenceStore.preferences(this).edit()
                currencyEditor.putString("current_currency", currency.name)
                currencyEditor.apply()
                break
            }
            applySettings(true)
            // Cleared after use, so any later onCreate that finds it null, such as a recreation,
            // takes the splash branch.
            LandingDataHolder.appLandingData = null
            setContentView(binding.root)
            // The device checks run after the layout is set and return early, which skips toolbar,
            // drawer and fragment setup as well as the notification intent.
            if (DeviceUtils.isRooted()) {
                showFatalError(getString(R.string.device_rooted_message))
                return
            }
            if (DeviceUtils.hasSuBinary()) {
                showFatalError(getString(R.string.device_su_binary_message))
                return
            }
            // Full setup runs only on a fresh start. On recreation the toolbar, drawer toggle and
            // listeners aren't rebuilt here, and only the cart count is restored.
            if (savedInstanceState == null) {
                setSupportActionBar(binding.appBar.toolbar)
                DeviceUtils.setup(this, null, null)
                val searchText: TextView? = binding.appBar.searchInput.findViewById(R.id.search_src_text)
                searchText?.setTextAppearance(R.style.SearchTextAppearance)
                val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
                binding.appBar.searchInput.setSearchableInfo(searchManager.getSearchableInfo(componentName))
                binding.appBar.searchInput.setOnQueryTextListener(this)
                drawerToggle = MainDrawerToggle(this, binding.drawerLayout, binding.appBar.toolbar)
                drawerToggle.drawerArrowDrawable.color = ContextCompat.getColor(this, R.color.drawer_arrow_color)
                binding.drawerLayout.addDrawerListener(drawerToggle)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_menu))
                drawerToggle.syncState()
                val drawerFragment = NavigationDrawerFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.drawer_container, drawerFragment)
                transaction.commit()
                // On the home screen this opens the drawer; on any stacked screen the same button
                // works as back.
                binding.appBar.toolbar.setNavigationOnClickListener {
                    if (syncDrawerIndicator()) {
                        binding.drawerLayout.openDrawer(GravityCompat.START)
                    } else {
                        onBackPressed()
                    }
                }
                // Keeps the drawer indicator in step after every push or pop.
                supportFragmentManager.addOnBackStackChangedListener { syncDrawerIndicator() }
                binding.appBar.logo.isClickable = false
                binding.appBar.logo.setOnLongClickListener(null)
                observe(viewModel().messageEvent) { message -> showToast(message) }
                observe(viewModel().errorEvent) { message -> showToast(message) }
                observe(viewModel().cartCount) { count -> updateCartCounter(count) }
                val preferences = PreferenceStore.preferences(this)
                // Subscribes to both broadcast topics once. The flag defaults to true, so a
                // missing preference counts as the first run.
                if (preferences.getBoolean("first_run", true)) {
                    FirebaseMessaging.getInstance().subscribeToTopic("/topics/all")
                    FirebaseMessaging.getInstance().subscribeToTopic("/topics/android")
                    val firstRunEditor = preferences.edit()
                    firstRunEditor.putBoolean("first_run", false)
                    firstRunEditor.apply()
                }
                replaceFragment(HomeFragment(), true)
            } else {
                // getInt returns 0 when the key is missing; onSaveInstanceState writes this value.
                SelviViaApplication.cartCounter = savedInstanceState.getInt("cart_counter")
                updateCartCounter(SelviViaApplication.cartCounter)
            }
            // Handles any notification extras in the launch intent once setup is done.
            handleNotificationIntent(
                intent
            )
        } else {
            // Extras are copied so notification data reaches the splash activity. The zero
            // animations and the NO_ANIMATION flag suppress the transition, and
            // finishAndRemoveTask closes this instance and its task.
            val intent = Intent(this, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            if (getIntent().extras != null) {
                val extras = getIntent().extras!!
                intent.putExtras(extras)
            }
            startActivity(intent, ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle())
            finishAndRemoveTask()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super so the count comes back in onCreate's restore branch.
        outState.putInt("cart_counter", SelviViaApplication.cartCounter)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Stacked screens are popped first; the exit logic below applies only at the root screen.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }
        // Example: with presses at 0 ms and 1500 ms, the first shows the toast and the second
        // falls within 2000 ms and leaves.
        if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
            super.onBackPressed()
            return
        }
        showToast(localizedString("nopstation.webapi.home.pressagaintoexit", null))
        lastBackPressTime = System.currentTimeMillis()
        if (exitRequested) {
            super.onBackPressed()
            finish()
        } else {
            exitRequested = true
            // Launched on this activity's coroutine scope; after 2000 ms the flag clears, so
            // exiting needs a fresh pair of presses.
            launch {
                delay(2000L)
                exitRequested = false
            }
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // postValue hands each change to searchQuery observers; if several values are posted
        // before the main thread runs, only the last one is delivered. Returning true marks the
        // event as handled.
        viewModel().searchQuery.postValue(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        viewModel().searchQuery.postValue(query)
        // Clearing focus ends editing after a submit; the query itself goes out the same way as
        // while typing.
        binding.appBar.searchInput.clearFocus()
        return true

    }

    override fun updateCartCounter(count: Int) {
        // Always records the count globally, so a badge found later in onPrepareOptionsMenu can
        // read it. Example: 0 passes false to visibleIf, and 3 sets the text "3".
        SelviViaApplication.cartCounter = count
        cartCounterView?.setText(count.toString())
        cartCounterView?.visibleIf(count > 0)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Custom action views don't route taps to onOptionsItemSelected by themselves, so each
        // button forwards its click with the matching item.
        val searchItem = menu.findItem(R.id.menu_search)
        menuItemSearch = searchItem
        if (searchItem != null) {
            val searchButton = searchItem.actionView?.findViewById<AppCompatImageButton>(R.id.search_button)
            searchButton?.setOnClickListener { onOptionsItemSelected(searchItem) }
        }
        val cartItem = menu.findItem(R.id.menu_cart)
        menuItemCart = cartItem
        if (cartItem != null) {
            val cartButton = cartItem.actionView?.findViewById<AppCompatImageButton>(R.id.cart_button)
            cartButton?.setOnClickListener { onOptionsItemSelected(cartItem) }
        }
        // The badge is looked up again on every menu preparation and filled from the stored count
        // right away.
        cartCounterView = menuItemCart?.actionView?.findViewById(R.id.cart_counter)
        updateCartCounter(SelviViaApplication.cartCounter)
        val notificationItem = menu.findItem(R.id.menu_notification)
        menuItemNotification = notificationItem
        if (notificationItem != null) {
            val notificationButton = notificationItem.actionView?.findViewById<AppCompatImageButton>(R.id.notification_button)
            notificationButton?.setOnClickListener { onOptionsItemSelected(notificationItem) }
        }
        menuItemCart?.actionView?.findViewById<TextView>(R.id.notification_counter)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Removes the observers registered in onCreate before super.onDestroy.
        unobserve(viewModel().messageEvent)
        unobserve(viewModel().errorEvent)
        unobserve(viewModel().cartCount)
        super.onDestroy()
        if (DebugLog.enabled) {
            Log.e("MainActivity", "onDestroy")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles notifications that arrive while the activity already exists, with the same
        // network check and type mapping.
        handleNotificationIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up/home button acts as back; other items go to the base class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Also clears focus from the search box and hides the keyboard whenever the screen
        // returns.
        refreshOnResume()
        binding.appBar.searchInput.clearFocus()
        hideKeyboard(binding.appBar.searchInput)
    }

}
