/*
 * Runs one challenge screen. onCreate reads the ChallengeInformation from the launching Intent,
 * builds a view model through ChallengeViewModelFactory with the companion's
 * challengeStatusReceiver, and sends the first CHALLENGE request. Each user action arrives through
 * the ChallengeEventListener callbacks (data entry, HTML entry, OOB continue, resend, cancel).
 * Each one becomes a copy of ChallengeParameters passed to getAuthentication. Answers come back
 * through the view model's challengeResponse observer. The observer first closes the progress
 * dialog, then either finishes or swaps in the fragment that matches the ACS UI type.
 */
package co.solvilix.android.threeds.challenge

import ui.AuthenticationCompletionHandler
import ui.ChallengeEventListener
import ui.ChallengeFragment
import ui.ChallengeFragmentFactory
import ui.ChallengeViewModel
import ui.ChallengeViewModelFactory
import ui.EmptyChallengeFragment
import ui.HtmlChallengeFragment
import ui.MultiSelectChallengeFragment
import ui.OobChallengeFragment
import ui.SingleSelectChallengeFragment
import ui.TextChallengeFragment

import display.ChallengeDisplay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import co.solvilix.android.threeds.R
import co.solvilix.android.threeds.core.ChallengeStatusReceiver
import co.solvilix.android.threeds.core.ThreeDSConfig
import co.solvilix.android.threeds.customization.UiCustomization
import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.data.models.ChallengeCancelSource
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.ChallengeEvent
import co.solvilix.android.threeds.data.models.ChallengeEventType
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.data.models.ChallengeNoDataEntry
import co.solvilix.android.threeds.data.models.ResendChallenge
import co.solvilix.android.threeds.data.models.WhitelistingDataEntry
import co.solvilix.android.threeds.errors.SDKRuntimeException
import co.solvilix.android.threeds.events.RuntimeErrorEvent
import co.solvilix.android.threeds.parameters.ChallengeParameters

/**
 * This class extends [AppCompatActivity] and implements [ChallengeEventListener]; it's
 * used to manage and display challenge information within the SDK.
 *
 * The class includes logic to handle UI customization, view model initialization, and
 * challenge event management. It also provides methods to show and dismiss progress dialogs,
 * observe data changes, and handle user interactions such as cancelling a challenge.
 *
 * Functions:
 * - onCreate(): Lifecycle method to initialize the activity and setup initial data and view.
 * - handleChallengeResponse(response: Result<ChallengeEvent>): Processes the response from a challenge event.
 * - dismissProcessingDialog(onDismissed: (() -> Unit)): Dismisses any processing dialog; takes
 * an optional callback.
 * - showProcessingDialog(): Displays a `ProgressView` for ongoing processing.
 * - finishWithRuntimeErrorEvent(e: (Exception)): Handles and reports runtime errors before finishing the activity.
 * - observeData(): observe() the data sources.
 *
 */
@Suppress("TooManyFunctions")
internal class ChallengeActivity : AppCompatActivity(), ChallengeEventListener {
    /**
     * These two are set only inside the try in onCreate, so if building them throws they stay
     * null. Every later ?.let on challengeViewModel then does nothing.
     */
    private var viewModelFactory: ChallengeViewModelFactory? = null
    private var challengeViewModel: ChallengeViewModel? = null
    /**
     * Assigned from the Intent in onCreate, before any method that reads it can run.
     */
    private lateinit var challengeInfo: ChallengeInformation

    /**
     * Read first in onCreate before super.onCreate, so the theme is known before any view exists.
     */
    private val uiCustomization: UiCustomization? by lazy {
        ThreeDSConfig.default.uiCustomization
    }

    /**
     * One dialog per activity. Every show and dismiss here goes through this instance, so the
     * minimum-show-time state is shared across requests.
     */
    private val progressDialog: ProgressView by lazy {
        ProgressView.newInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that fragments restored during recreation are also built by
        // ChallengeFragmentFactory.
        supportFragmentManager.fragmentFactory = ChallengeFragmentFactory()

        // setTheme must run before super.onCreate and setContentView, or the inflated views keep
        // the default theme.
        uiCustomization?.theme?.let {
            setTheme(it)
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_challenge)

        // This throw sits outside the try below, so a missing extra is not reported through
        // finishWithRuntimeErrorEvent.
        challengeInfo = intent.getParcelableExtra(EXTRA_CHALLENGE_PARAMETERS)
            ?: throw SDKRuntimeException("Could not found $EXTRA_CHALLENGE_PARAMETERS in Intent's data")

        // Shown before the first request. handleChallengeResponse closes it when the answer
        // arrives.
        showProcessingDialog()

        title = getString(R.string.challenge_activity_title)

        // Styling is applied only when there is an action bar and a toolbar customization.
        supportActionBar?.apply {
            uiCustomization?.toolbarCustomization?.applyStyleToActionBar(this)
        }

        try {
            // Takes whatever receiver is stored in the companion at this moment.
            viewModelFactory = ChallengeViewModelFactory(challengeInfo, challengeStatusReceiver)

            // Keyed to this activity's viewModelStore, so a recreated activity gets back the same
            // view model and its pending request.
            challengeViewModel = ViewModelProvider(
                viewModelStore,
                viewModelFactory!!,
                defaultViewModelCreationExtras,
            ).get(ChallengeViewModel::class.java)

            // Observers are registered before the first request is sent. A recreated activity
            // keeps the view model, whose request was already sent; its answer reaches the new
            // observers.
            observeData()

            // Only a fresh start sends the first request; after recreation, savedInstanceState is
            // non-null and nothing is resent. The completion handler gets the view model and 1,
            // where the cancel path passes 0.
            if (savedInstanceState == null) challengeViewModel?.let {
                it.getAuthentication(ChallengeEventType.CHALLENGE, ChallengeParameters(it.challengeInformation))
                    .invokeOnCompletion(AuthenticationCompletionHandler(it, 1))
            }
        } catch (e: Exception) {
            // Any failure in the factory, the provider, observer setup or starting the request is
            // reported to the receiver, and then the activity finishes.
            finishWithRuntimeErrorEvent(e)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_challenge, menu)

        // Null when the menu is null, and then no cancel styling is applied.
        val cancelItem = menu?.findItem(R.id.cancel_menu)

        uiCustomization?.toolbarCustomization?.apply {
            cancelItem?.apply {
                applyStyleToCancelMenu(
                    context = this@ChallengeActivity,
                    menuItem = cancelItem,
                )
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A null or blank entry is sent as NO_DATA_ENTRY with no data. For example, "  " gives
     * challengeDataEntry null and NO_DATA_ENTRY, while "1234" gives challengeDataEntry "1234" and
     * challengeNoDataEntry null. The two fields are never both set.
     */
    override fun onDataEntrySubmitted(dataEntry: String?, whitelistingDataEntry: WhitelistingDataEntry?) {
        challengeViewModel?.let {
            val challengeParameters = ChallengeParameters(it.challengeInformation).copy(
                whitelistingDataEntry = whitelistingDataEntry,
                challengeDataEntry = dataEntry?.takeIf { value -> value.isNotBlank() },
                challengeNoDataEntry = if (dataEntry.isNullOrBlank()) {
                    ChallengeNoDataEntry.NO_DATA_ENTRY
                } else {
                    null
                },
            )

            // No completion handler is attached here, unlike the first request and cancel. The
            // result reaches the screen only through the challengeResponse observer.
            it.getAuthentication(ChallengeEventType.CHALLENGE, challengeParameters)
        }
    }

    /**
     * Dismissed before super.onDestroy so the dialog window is not left attached to a destroyed
     * activity.
     */
    override fun onDestroy() {
        progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The dialog is shown before the CANCEL request, so handleChallengeResponse has a
            // showing dialog to close.
            R.id.cancel_menu -> {
                showProcessingDialog()
                onChallengeCancelled()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Fragments use this and onProcessingScreenShow to drive the shared progress dialog.
     */
    override fun onProcessingScreenDismiss() {
        dismissProcessingDialog()
    }

    override fun onProcessingScreenShow() {
        showProcessingDialog()
    }

    /**
     * challengeNoDataEntry is cleared even when htmlDataEntry is null.
     */
    override fun onHtmlDataEntrySubmitted(htmlDataEntry: String?) {
        challengeViewModel?.let {
            val challengeParameters = ChallengeParameters(it.challengeInformation).copy(
                htmlDataEntry = htmlDataEntry,
                challengeNoDataEntry = null,
            )

            it.getAuthentication(ChallengeEventType.CHALLENGE, challengeParameters)
        }
    }

    override fun onOOBChallengeContinue(whitelistingDataEntry: WhitelistingDataEntry?) {
        challengeViewModel?.let {
            val challengeParameters = ChallengeParameters(it.challengeInformation).copy(
                oobContinue = true,
                whitelistingDataEntry = whitelistingDataEntry,
                challengeNoDataEntry = null,
            )

            it.getAuthentication(ChallengeEventType.CHALLENGE, challengeParameters)
        }
    }

    /**
     * challengeNoDataEntry is not overridden here, so it keeps the value ChallengeParameters
     * builds from challengeInformation.
     */
    override fun onResendChallengeInfo(whitelistingDataEntry: WhitelistingDataEntry?) {
        challengeViewModel?.let {
            val challengeParameters = ChallengeParameters(it.challengeInformation).copy(
                resendChallenge = ResendChallenge.RESEND,
                whitelistingDataEntry = whitelistingDataEntry,
            )

            it.getAuthentication(ChallengeEventType.CHALLENGE, challengeParameters)
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle and deliver only while it is started.
     * A value posted while it is stopped arrives on the next start.
     */
    private fun observeData() {
        challengeViewModel?.apply {
            challengeResponse?.observe(this@ChallengeActivity) { handleChallengeResponse(it) }
            challengeFinished?.observe(this@ChallengeActivity) { finish() }
        }
    }

    /**
     * ProgressView.dismiss returns without calling onDismissed when the dialog is not showing. So
     * callers show the dialog before the request whose answer uses this. The callback may run
     * later, after the dialog's remaining minimum show time.
     */
    private fun dismissProcessingDialog(onDismissed: (() -> Unit)? = null) {
        progressDialog.dismiss {
            onDismissed?.invoke()
        }
    }

    /**
     * Work runs only after the dialog is gone. An exception goes to onChallengeFailure. Otherwise
     * getOrThrow cannot throw, and the event goes to onChallengeSuccess.
     */
    private fun handleChallengeResponse(response: Result<ChallengeEvent>) {
        dismissProcessingDialog {
            response.exceptionOrNull()?.let { exception ->
                onChallengeFailure(exception)
            } ?: onChallengeSuccess(response.getOrThrow())
        }
    }

    private fun finishWithRuntimeErrorEvent(e: Exception) {
        // With no receiver set, nothing is reported and the activity only finishes.
        challengeStatusReceiver?.runtimeError(
            RuntimeErrorEvent(
                errorMessage = e.message ?: "Unknown error.",
            ),
        )

        finish()
    }

    /**
     * Each call restarts the minimum window, so a second show extends how long an open dialog must
     * stay.
     */
    private fun showProcessingDialog() {
        progressDialog.show(
            minimumShowTime = ThreeDSConfig.default.challengeProcessingScreenMinimumTime,
        )
    }

    /**
     * Any failed response ends the activity.
     */
    fun onChallengeFailure(e: Throwable) {
        finish()
    }

    fun onChallengeSuccess(challengeEvent: ChallengeEvent) {
        val challengeResponse = challengeEvent.challengeResponse

        // A completed challenge finishes, and a not-completed one shows the next screen. Any other
        // indicator changes nothing, though the dialog is already closed.
        when (challengeResponse.challengeCompletionInd) {
            ChallengeCompletionIndicator.CHALLENGE_COMPLETED ->
                finish()
            ChallengeCompletionIndicator.CHALLENGE_NOT_COMPLETED ->
                showChallengeFragment(challengeResponse)
            else -> Unit // no-op
        }
    }

    /**
     * Takes a challenge response parameter, selects the appropriate Challenge Fragment based on the
     * ACS UI type, and shows that fragment in the UI.
     *
     * @param challengeResponse This parameter takes in an object of type `ChallengeResponse` from which
     * information about the challenge is extracted.
     */
    private fun showChallengeFragment(challengeResponse: ChallengeResponse) {
        // An unlisted UI type maps to null, and then the current fragment stays on screen.
        val fragmentClass: Class<out ChallengeDisplay>? = when (challengeResponse.acsUiType) {
            ACSUiType.TEXT -> TextChallengeFragment::class.java
            ACSUiType.SINGLE_SELECT -> SingleSelectChallengeFragment::class.java
            ACSUiType.MULTI_SELECT -> MultiSelectChallengeFragment::class.java
            ACSUiType.OOB -> OobChallengeFragment::class.java
            ACSUiType.HTML -> HtmlChallengeFragment::class.java
            else -> null
        }

        if (fragmentClass != null) {
            // replace drops whatever fragment is in the container, so only one challenge fragment
            // is present at a time.
            supportFragmentManager.commit {
                replace(
                    R.id.fragment_container,
                    supportFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        fragmentClass.name,
                    ).also { fragment ->
                        fragment.arguments = Bundle().apply {
                            // The fragment receives the response under this key. It receives the
                            // activity as its event listener only if it is a ChallengeFragment.
                            putParcelable("ChallengeFragment.challenge", challengeResponse)
                        }
                        (fragment as? ChallengeFragment)?.challengeEvent = this@ChallengeActivity
                    },
                )
            }
        }
    }

    /**
     * `getCurrentChallenge` returns the first fragment of the support fragment manager that is a
     * `ChallengeDisplay`.
     * @return The found `ChallengeDisplay`. If no such fragment is found, it returns an `EmptyChallengeFragment`.
     */
    fun getCurrentChallenge() =
        supportFragmentManager.fragments
            .filterIsInstance<ChallengeDisplay>()
            .firstOrNull() ?: EmptyChallengeFragment()

    /**
     * Sends a CANCEL event marked as a cardholder cancel, with both data-entry fields cleared. Its
     * completion handler gets 0.
     */
    fun onChallengeCancelled() {
        challengeViewModel?.let {
            val challengeParameters = ChallengeParameters(it.challengeInformation).copy(
                challengeCancel = ChallengeCancelSource.CARDHOLDER_CANCEL,
                challengeDataEntry = null,
                challengeNoDataEntry = null,
            )

            it.getAuthentication(ChallengeEventType.CANCEL, challengeParameters)
                .invokeOnCompletion(AuthenticationCompletionHandler(it, 0))
        }
    }

    companion object {
        /**
         * Static, so it is shared by every instance and outlives any single activity. It must be
         * stored here before the activity is created for onCreate to pass it on.
         */
        internal var challengeStatusReceiver: ChallengeStatusReceiver? = null
        /**
         * Intent extra key under which onCreate expects the ChallengeInformation parcelable.
         */
        internal const val EXTRA_CHALLENGE_PARAMETERS = "co.solvilix.android.threeds.challenge.challenge_information"
    }
}
