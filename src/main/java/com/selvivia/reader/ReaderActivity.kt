/*
 * Hosts a book reader. onCreate reads the intent input and either opens the stored book or first
 * imports the file at the given path into the database and then opens it. Once opening succeeds, a
 * ReaderViewModel is created, an EPUB or PDF reader fragment is placed in the activity container,
 * and view-model commands toggle the bars, open links and show error toasts. Leaving through back,
 * the home button or closeCurrent stores a result bundle with progression as a rounded-up percent
 * before finishing. Companion state holds the started instance, the language and theme applied at
 * creation, and helpers that read progression or delete a book without an activity.
 */
package com.selvivia.reader

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selvivia.reader.data.BookRepository
import com.selvivia.reader.data.db.ReaderDatabase
import com.selvivia.reader.databinding.ActivityReaderBinding
import com.selvivia.reader.databinding.DialogConfirmBinding
import com.selvivia.reader.domain.ImportError
import com.selvivia.reader.domain.ImportPublicationResult
import com.selvivia.reader.domain.OpenPublicationResult
import com.selvivia.reader.domain.PublicationError
import com.selvivia.reader.domain.PublicationRetriever
import com.selvivia.reader.preferences.EpubPreferencesManagerFactory
import com.selvivia.reader.preferences.PdfiumPreferencesManagerFactory
import com.selvivia.reader.preferences.PreferencesBottomBarFragment
import com.selvivia.reader.utils.hideSystemUi
import com.selvivia.reader.utils.isSystemUiVisible
import com.selvivia.reader.utils.launchWebBrowser
import com.selvivia.reader.utils.extensions.setVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.util.Locale
import java.util.Properties
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.services.positions
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.getOrElse
import org.readium.r2.shared.util.toUri
import org.readium.r2.shared.util.toUrl
import org.readium.r2.shared.util.format.Format
import timber.log.Timber

class ReaderActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; because these properties are lateinit, reading them earlier throws.
     */
    lateinit var readium: Readium
        private set
    lateinit var bookRepository: BookRepository
        private set
    lateinit var readerRepository: ReaderRepository
        private set
    var bookId: Long = -1
    /**
     * Offsets from the top and bottom edges, recomputed after each insets pass in
     * updatePaddingControlViews; both stay 0 until the first one.
     */
    var insetTopDialog: Int = 0
        private set
    var insetBottomDialog: Int = 0
        private set

    private lateinit var binding: ActivityReaderBinding
    /**
     * Null until a publication opens successfully; while it is null, addReaderFragment does
     * nothing and createResult adds no progression.
     */
    private var viewModel: ReaderViewModel? = null
    /**
     * Assigned in addReaderFragment only when a fragment exists; createResult reads it only for
     * EPUB or PDF init data, the two kinds that create one.
     */
    private lateinit var readerFragment: BaseReaderFragment

    /**
     * The book id of 0 in this default keeps onCreate from opening anything unless parseInput
     * supplies another id.
     */
    private var input: ReaderActivityContract.Input = ReaderActivityContract.Input(0, "", "", "")

    companion object {
        const val READER_FRAGMENT_TAG = "reader"

        var onReaderStarted: (() -> Unit)? = null

        // Set in onStart and cleared in onDestroy, so closeCurrent reaches the most recently
        // started instance.
        private var current: ReaderActivity? = null

        // Can be called from any thread: the work is posted to the UI thread, where the
        // progression result is stored before finish so the launcher receives it.
        fun closeCurrent(){
            val activity = current ?: return
            activity.runOnUiThread {
                activity.createResult("progression")
                activity.finish()
            }
        }

        var currentLang: String = ""
            private set
        // Only attachBaseContext reads this value, so a new language affects reader activities
        // created later, not one already running.
        fun setCurrentLanguage(lang: String) {
            currentLang = lang;
        }

        var currentTheme: String = "dark"
            private set

        // The preferencesDataStore delegate keeps one DataStore per file name, so every Context
        // here shares the same navigator preferences.
        val Context.navigatorPreferences: DataStore<Preferences> by preferencesDataStore("navigator-preferences")

        // Parses the stored locator JSON and returns progression as a rounded-up percent. It
        // returns an empty string for a missing book or a media type that is neither EPUB nor PDF.
        suspend fun getProgressionDisplay(context: Context, bookId: Long): String {
            var result = ""
            val booksDao = ReaderDatabase.getDatabase(context).booksDao()
            val book = booksDao.get(bookId) ?: return ""
            val locator = book.progression?.let { Locator.fromJSON(JSONObject(it)) }
            if (book.mediaType.contains("epub"))
                // EPUB uses totalProgression in 0..1: 0.423 becomes 42.3, ceil gives 43, so "43%";
                // a missing locator gives "0%".
                result = "${ceil(((locator?.locations?.totalProgression ?: 0.0) * 100)).toInt()}%"
            else if (book.mediaType.contains("pdf"))
                // PDF divides the position by the stored page count: position 37 of 120 pages
                // gives 30.83, rounded up to "31%".
                result = "${ceil((locator?.locations?.position ?: 0.0).toDouble() / (book.numberOfPages ?: 0) * 100).toInt()}%"
            return result
        }

        // Per-book navigator preferences are removed by media type first, then bookmarks and the
        // book row; both deletes run even when no book row was found.
        suspend fun deleteBook(context: Context, bookId: Long) {
            val booksDao = ReaderDatabase.getDatabase(context).booksDao()
            val book = booksDao.get(bookId)
            if (book != null) {
                if (book.mediaType.contains("epub"))
                    EpubPreferencesManagerFactory(context.navigatorPreferences).removePreferences(bookId)
                else if (book.mediaType.contains("pdf"))
                    PdfiumPreferencesManagerFactory(context.navigatorPreferences).removePreferences(bookId)
            }
            booksDao.deleteBookmarksByBookId(bookId)
            booksDao.deleteBook(bookId)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied here, before resources are read, so views inflated later use the
        // chosen language.
        super.attachBaseContext(applyLocale(newBase, currentLang))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is set before super.onCreate so the delegate applies it before any view is
        // inflated.
        applyTheme(currentTheme)
        // Passing null means the framework restores no fragments from saved state; the reader
        // fragment is rebuilt through openBook instead.
        super.onCreate(null)

        readium = Readium(this)
        bookRepository = BookRepository(ReaderDatabase.getDatabase(this).booksDao())
        // Each repository depends on the ones built before it, so this order is required.
        readerRepository = ReaderRepository(application, readium, bookRepository, navigatorPreferences)

        input = ReaderActivityContract.parseInput(intent.extras)

        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // Each insets pass re-pads the bars and recomputes the dialog offsets; returning the
        // insets unchanged lets child views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) {_, insets ->
            updatePaddingControlViews(insets)
            insets
        }

        // An id of 0 means no book was passed, so nothing is opened.
        if (viewModel == null && input.bookId != 0L)
            openBook(input)
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED

        // Back stores the progression result before finishing, the same as the home button and
        // closeCurrent.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    createResult("progression")
                    finish()
                }
            },
        )
    }

    override fun onStart() {
        super.onStart()
        current = this
        reconfigureActionBar()
        // The hook runs on every start, including a return from the background, not only on the
        // first launch.
        onReaderStarted?.invoke()
    }

    override fun onDestroy() {
        // A newer instance may already have become current; clearing only when it is still this
        // one keeps that reference.
        if (current == this) {
            current = null
        }

        super.onDestroy()
    }

    /**
     * A book already in the database is opened directly; otherwise the file at input.path is
     * imported under the same id and then opened. If either step fails, the chain stops and no
     * reader fragment is added.
     */
    private fun openBook(input: ReaderActivityContract.Input) {
        lifecycleScope.launch {
            val book = bookRepository.get(input.bookId)
            if (book != null)
                openPublication(input.bookId, readerRepository) { result ->
                    if (result.isSuccess) {
                        createViewModel(input.bookId, bookRepository, readerRepository)
                        addReaderFragment()
                    }
                }
            else {
                val uri = Uri.fromFile(File(input.path))
                importPublication(input.bookId, uri, readium, bookRepository) { result ->
                    if (result.isSuccess) {
                        openPublication(input.bookId, readerRepository) {openResult ->
                            if (openResult.isSuccess) {
                                createViewModel(input.bookId, bookRepository, readerRepository)
                                addReaderFragment()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a retriever with the app's storage and download-cache directories; addBook runs
     * through flatMap only after retrieval succeeds, so the callback receives whichever step
     * failed first.
     */
    private suspend fun importPublication(bookId: Long, uri: Uri, readium: Readium, bookRepository: BookRepository, callback: (ImportPublicationResult) -> Unit) {
        val publicationRetriever = PublicationRetriever(
            application,
            readium.assetRetriever,
            readium.httpClient,
            readium.lcpService.getOrNull(),
            computeStorageDir(),
            File(application.cacheDir, "downloads"),
        )
        val result = publicationRetriever
            .retrieveFromStorage(uri)
            .flatMap {(publication, format) ->
                addBook(bookId, publication.toUrl(), format, readium, bookRepository)
            }

        when (result) {
            is Try.Success -> callback(ImportPublicationResult(isSuccess = true, error = null))
            is Try.Failure -> callback(ImportPublicationResult(isSuccess = false, error = result.failureOrNull()))
        }
    }

    private suspend fun addBook(bookId: Long, publicationUrl: AbsoluteUrl, format: Format? = null, readium: Readium, bookRepository: BookRepository): Try<Unit, ImportError> {
        // A format from retrieval is passed on to retrieve; when it is null, retrieve gets the URL
        // alone.
        val asset = (if (format == null) readium.assetRetriever.retrieve(publicationUrl)
            else readium.assetRetriever.retrieve(publicationUrl, format))
            .getOrElse {
                return Try.failure(ImportError.Publication(PublicationError(it)))
            }

        // Open the book.
        val publication = readium.publicationOpener
            .open(asset = asset, allowUserInteraction = false)
            .getOrElse {
                Timber.e("Cannot open publication: $it.")
                return Try.failure(ImportError.Publication(PublicationError(it)))
            }

        // Stored page count: the number of computed positions for EPUB, the metadata page count
        // (or 0) for PDF, and 0 for any other type. getProgressionDisplay later divides PDF
        // positions by this value.
        val numberOfPages: Int = if (asset.format.mediaType.subtype.contains("epub")) {
            publication.positions().size
        } else if (asset.format.mediaType.subtype.contains("pdf")) {
            publication.metadata.numberOfPages ?: 0
        } else {
            0
        }


        // Add the book into the database.
        val id =
            bookRepository.insertBook(bookId, publicationUrl, asset.format.mediaType, publication, numberOfPages, null)

        // Failed to insert the book into the database.
        if (id == -1L) {
            // An id of -1 from insertBook is reported as a database error.
            return Try.failure(
                ImportError.Database(
                    DebugError(
                        "Could not insert book into database."
                    )
                )
            )
        }

        return Try.success(Unit)
    }

    private fun openPublication(
        bookId: Long,
        readerRepository: ReaderRepository,
        callback: (OpenPublicationResult) -> Unit
    ) {
        lifecycleScope.launch {
            // open receives only the id, so the book row must already exist; openBook ensures this
            // by importing first when it does not.
            val result = readerRepository.open(bookId)
            // A Try is either Success or Failure, so exactly one of the two callbacks fires.
            if (result is Try.Failure) {
                callback(
                    OpenPublicationResult(
                        isSuccess = false,
                        error = result.failureOrNull()
                    )
                )
            }
            if (result is Try.Success) {
                callback(OpenPublicationResult(isSuccess = true))
            }
        }
    }

    private fun createViewModel(bookId: Long, bookRepository: BookRepository, readerRepository: ReaderRepository) {
        // ViewModelProvider returns the instance already held for this activity if there is one,
        // so the factory and its bookId apply only on the first call.
        viewModel = ViewModelProvider(this, ReaderViewModel.createFactory(bookId, bookRepository, readerRepository)).get(ReaderViewModel::class.java)
    }

    private fun addReaderFragment() {
        // Without a view model or its init data there is nothing to show, so setup stops here.
        val readerInitData = viewModel?.readerInitData ?: return
        // Only a VisualReaderFragment gets the fullscreen delegate, which observes this activity's
        // lifecycle.
        val fragment = createReaderFragment(readerInitData)
        (fragment as? VisualReaderFragment)?.let { visualReaderFragment ->
            lifecycle.addObserver(
                FullscreenReaderActivityDelegate(
                    this,
                    visualReaderFragment,
                    binding
                )
            )
        }
        fragment?.let { readerFragment = it }
        // Commands from the view model are received against this activity's lifecycle and
        // dispatched to handleReaderFragmentEvent.
        viewModel?.activityChannel?.receive(this) { handleReaderFragmentEvent(it) }
        reconfigureActionBar()
        // Every back-stack change reapplies the toolbar setup.
        supportFragmentManager.addOnBackStackChangedListener { reconfigureActionBar() }
        // The cutout mode field exists from API 28; short edges lets content draw into the cutout
        // on the short sides of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        hideSystemUi(this)
        val transaction = supportFragmentManager.beginTransaction()
        // The preferences bottom bar goes into its own container, separate from the reader
        // fragment.
        transaction.replace(R.id.bottom_bar_container, PreferencesBottomBarFragment(), "setting_bottom_bar")
        transaction.commit()
    }

    private fun createReaderFragment(readerData: ReaderInitData): BaseReaderFragment? {
        // Only EPUB and PDF have a reader fragment class. This when has no else branch, so it must
        // list every init-data type.
        val readerFragmentClass = when (readerData) {
            is EpubReaderInitData -> EpubReaderFragment::class.java
            is PdfReaderInitData -> PdfReaderFragment::class.java
            is ImageReaderInitData, is MediaReaderInitData, is DummyReaderInitData -> null
        }

        readerFragmentClass?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.activity_container,
                readerFragmentClass,
                Bundle(),
                READER_FRAGMENT_TAG
            )
            // commitNow makes the fragment findable by tag on the next line; with a plain commit
            // the transaction would run later and the lookup could miss it.
            transaction.commitNow()
        }

        // For types without a class no transaction runs, and the result is whatever fragment
        // already carries the tag, or null.
        return supportFragmentManager.findFragmentByTag(READER_FRAGMENT_TAG) as BaseReaderFragment?
    }

    private fun reconfigureActionBar() {
        val fragment = supportFragmentManager.fragments.lastOrNull()
        // The visible title comes from the custom toolbarTitle view, because the action bar's own
        // title display is turned off below.
        setTitle(input.bookName)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_round_arrow_left)

            binding.toolbarTitle.text = input.bookName
        }
    }

    private fun handleReaderFragmentEvent(command: ReaderViewModel.ActivityCommand) {
        when (command) {
            is ReaderViewModel.ActivityCommand.ToggleSystemUi -> {
                // The bars follow the system UI visibility, and the window is then marked secure,
                // which keeps its content out of screenshots and non-secure displays.
                toggleControlViews()
                updateWindowSecure()
            }
            is ReaderViewModel.ActivityCommand.OpenExternalLink -> {
                launchWebBrowser(this, command.url.toUri())
            }
            is ReaderViewModel.ActivityCommand.ToastError -> {
                command.error.show(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Up navigation is handled like back: result first, then finish.
            android.R.id.home -> {
                createResult("progression")
                finish();
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    private fun computeStorageDir(): File {

        // config.properties is read from assets on every call; a missing useExternalFileDir key
        // defaults to false, which selects the internal files directory.
        val properties = Properties()
        application.assets.open("configs/config.properties").use { stream -> properties.load(stream) }
        val useExternalFileDir = properties.getProperty("useExternalFileDir", "false")
            .toBoolean()
        return if (useExternalFileDir) {
            File("${application.getExternalFilesDir(null)?.path}/")
        } else {
            File("${application.filesDir?.path}/")
        }
    }

    private fun toggleControlViews() {
        // The bars are shown while the system bars are visible and hidden along with them.
        val isVisible = isSystemUiVisible(this)
        binding.topBar.setVisible(isVisible)
        binding.bottomBarContainer.setVisible(isVisible)
    }

    private fun updatePaddingControlViews(insets: WindowInsetsCompat) {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navBarInsets =
            insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())

        // Both sides use the larger of the left and right insets so the bar stays symmetric: a
        // 48px navigation bar on the left and 0 on the right pad each side by 48.
        binding.topBar.updatePadding(
            left = max(navBarInsets.left, navBarInsets.right),
            top = statusBarInsets.top,
            right = max(navBarInsets.left, navBarInsets.right),
            bottom = 0
        )

        binding.bottomBarContainer.updatePadding(
            left = max(navBarInsets.left, navBarInsets.right),
            top = 0,
            bottom = navBarInsets.bottom,
            right = max(navBarInsets.left, navBarInsets.right)
        )

        // Posted so that the toolbar and bottom bar heights are read after layout.
        binding.root.post {
            val padding: Int = resources.getDimension(R.dimen.space_12dp).toInt()
            insetTopDialog = padding + binding.toolbar.height
            // The navigation inset is subtracted because the container's bottom padding already
            // includes it: 36px spacing plus a 200px container padded by 48 gives 188.
            insetBottomDialog = padding + binding.bottomBarContainer.height - navBarInsets.bottom
        }
    }

    private fun updateWindowSecure() {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun applyLocale(context: Context, lang: String): Context {
        // An empty language keeps the context, and so the system locale, unchanged.
        if (lang.isEmpty())
            return context
        val locale = Locale(lang)
        // setDefault changes the process-wide default locale, which also affects formatting
        // outside this context.
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    private fun applyTheme(theme: String) {
        // "dark" and "light" force a mode; any other value follows the system.
        when (theme) {
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        delegate.applyDayNight()
    }

    /**
     * Builds the extras returned to the launcher through setResult. The result is delivered only
     * when the activity finishes, so callers run this before finish.
     */
    internal fun createResult(type: String, message: String? = null) {
        val extras = Bundle()
        extras.putString("type", type)
        extras.putString("message", message)

        if (type == "progression") {
            // Progression is added only once a view model exists; before a book opens, the bundle
            // holds only type and message.
            viewModel?.let {

                extras.putLong("bookId", input.bookId)

                if (viewModel!!.readerInitData is EpubReaderInitData)
                    // Uses the same round-up formula as getProgressionDisplay, but reads the live
                    // locator instead of the database.
                    extras.putString("progression", "${ceil((readerFragment.currentLocator().locations.totalProgression ?: 0.0) * 100).toInt()}%")
                else if (viewModel!!.readerInitData is PdfReaderInitData)
                    // PDF divides the current position by the publication's page count: position
                    // 10 of 40 gives "25%".
                    extras.putString("progression","${ceil(((readerFragment.currentLocator().locations.position ?: 0).toDouble() / ((viewModel!!.readerInitData as PdfReaderInitData).publication.metadata.numberOfPages ?: 0)) * 100).toInt()}%")
            }
        }
        val returnIntent = Intent()
        returnIntent.putExtras(extras)
        // RESULT_OK is set for every type.
        setResult(RESULT_OK, returnIntent)
    }

    /**
     * Confirm closes the dialog and opens the system screen where this package can be allowed to
     * modify system settings; cancel only closes it.
     */
    private fun showRequestWriteSettingDialog() {
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.Theme_SelviVia_Dialog).create()
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        with(binding) {
            title.text = getString(R.string.allow_write_settings)
            message.text = getString(R.string.allow_write_settings_message)
            cancelButton.text = getString(R.string.allow_write_settings_cancel)
            confirmButton.text = getString(R.string.allow_write_settings_continue)

            cancelButton.setOnClickListener {
                alertDialog.dismiss()
            }

            confirmButton.setOnClickListener {
                alertDialog.dismiss()
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
            }
        }

        with(alertDialog){
            setView(binding.root)
            setCancelable(true)
            show()
        }
    }
}
