/*
 * Drives the whole 3DS flow under Robolectric against a local AcsServer. pay starts an
 * authorization whose listener records each outcome as a string. The challenge screen is built
 * from the intent the host activity started, and each test works the shown fragment. The test then
 * compares the ordered outcome list. Replies come from other threads, so every check goes through
 * waitFor, which runs main-looper work and polls.
 */
package co.solvilix.android.threeds

import R9.ThreeDsServiceImpl
import a.TransactionManager
import acs.AcsServer
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import co.solvilix.android.threeds.challenge.ChallengeActivity
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.errors.SDKAlreadyInitializedException
import co.solvilix.android.threeds.errors.SDKNotInitializedException
import co.solvilix.android.threeds.events.RuntimeErrorEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.ChallengeFragment
import ui.HtmlChallengeFragment
import ui.MultiSelectChallengeFragment
import ui.OobChallengeFragment
import ui.SingleSelectChallengeFragment
import ui.TextChallengeFragment
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ThreeDSTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, outcome list and
     * host activity. After closes the server.
     */
    private val acs = AcsServer()
    /**
     * A thread-safe list: listener callbacks append to it while the test reads it.
     */
    private val outcomes = CopyOnWriteArrayList<String>()
    /**
     * The SDK starts its challenge screen from this activity. Its started intents are read through
     * shadowOf(host).
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() = acs.close()

    /** The call the app's payment flow makes: initialise, listen, authorize. */
    private fun pay(authorizeUrl: String) = ThreeDS(host).apply {
        // Each callback becomes one string, such as completed Y or error 301, so finished can
        // compare the whole sequence.
        setThreeDSListener(object : ThreeDSListener {
            override fun onCompleted(transStatus: String) { outcomes += "completed $transStatus" }
            override fun onCancelled() { outcomes += "cancelled" }
            override fun onError(event: RuntimeErrorEvent) { outcomes += "error ${event.errorCode}" }
        })
        authorizeTransaction(authorizeUrl)
    }

    /**
     * Polls up to 500 rounds of idle, check and 10 ms sleep, so roughly five seconds. It returns
     * the first non-null value or fails the test.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(500) {
            // Runs work posted to the main thread, such as results delivered from ACS threads.
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(ChallengeActivity::class.java, intent).setup()

    /** Authorizes with a challenge of [uiType] and waits for the challenge screen's first fragment. */
    private inline fun <reified F : ChallengeFragment> challenge(uiType: String): Pair<ActivityController<ChallengeActivity>, F> {
        // The tests pass uiType 01 for text, 02 single select, 03 multi select, 04 out of band and
        // 05 HTML.
        pay("${acs.url}/authorize?uiType=$uiType")
        // The screen is built from the intent the SDK started, as Android would build it.
        val screen = start(waitFor { shadowOf(host).nextStartedActivity })
        return screen to next(screen, null)
    }

    /**
     * Waits for a current challenge of type F that is not old and already has a view. A
     * redisplayed challenge therefore counts only as a new fragment instance.
     */
    private inline fun <reified F : ChallengeFragment> next(screen: ActivityController<ChallengeActivity>, old: Any?): F =
        waitFor { (screen.get().getCurrentChallenge() as? F)?.takeIf { it !== old && it.view != null } }

    /**
     * The !! fails the test at once when the id is absent.
     */
    private fun <V : View> view(fragment: ChallengeFragment, id: Int) = fragment.requireView().findViewById<V>(id)!!

    private fun entry(fragment: ChallengeFragment) = view<LinearLayout>(fragment, R.id.challenge_entry)

    private fun click(fragment: ChallengeFragment, id: Int) = view<Button>(fragment, id).performClick()

    /**
     * Waits until the screen is finishing and exactly as many outcomes as expected have arrived,
     * then compares them in order.
     */
    private fun finished(screen: ActivityController<ChallengeActivity>, vararg expected: String) {
        waitFor { screen.get().isFinishing.takeIf { it && outcomes.size == expected.size } }
        assertEquals(expected.toList(), outcomes)
    }

    @Test
    fun textChallengeRunsToCompletion() {
        // The last code the ACS reports as sent is the right answer.
        val (screen, text) = challenge<TextChallengeFragment>("01")
        (entry(text).getChildAt(0) as EditText).setText(acs.sentCodes.last())
        click(text, R.id.challenge_submit)
        finished(screen, "completed Y")
    }

    @Test
    fun aRecreatedChallengeScreenGoesOnWithoutStartingTheChallengeAgain() {
        val (screen, _) = challenge<TextChallengeFragment>("01")
        // Recreates the screen AcsServer.MAX_FAILURES times before answering. Completion with the
        // last sent code shows the challenge carried on.
        repeat(AcsServer.MAX_FAILURES) { screen.recreate() }
        // The fragment after recreation is a new instance, so no old one needs excluding.
        val text = next<TextChallengeFragment>(screen, null)
        (entry(text).getChildAt(0) as EditText).setText(acs.sentCodes.last())
        click(text, R.id.challenge_submit)
        finished(screen, "completed Y")
    }

    @Test
    fun wrongCodeShowsTheChallengeAgainAndResendSendsANewCode() {
        val (screen, text) = challenge<TextChallengeFragment>("01")
        (entry(text).getChildAt(0) as EditText).setText("000000")
        click(text, R.id.challenge_submit)
        // A wrong code brings a new fragment whose info text starts with That was not right.
        val again = next<TextChallengeFragment>(screen, text)
        assertTrue(view<TextView>(again, R.id.challenge_info_text).text.startsWith("That was not right"))
        click(again, R.id.challenge_resend)
        // Resend brings another fragment. The ACS has now sent two codes, and the newest
        // completes.
        val resent = next<TextChallengeFragment>(screen, again)
        assertEquals(2, acs.sentCodes.size)
        (entry(resent).getChildAt(0) as EditText).setText(acs.sentCodes.last())
        click(resent, R.id.challenge_submit)
        finished(screen, "completed Y")
    }

    @Test
    fun selectChallengeRunsToCompletionAndAnotherIsCancelled() {
        val (screen, select) = challenge<SingleSelectChallengeFragment>("02")
        (entry(select).getChildAt(0) as RadioGroup).getChildAt(1).performClick()
        click(select, R.id.challenge_submit)
        finished(screen, "completed Y")

        // A second authorization in the same test keeps the first completion in outcomes, so
        // cancelling adds a second entry.
        val (cancelled, _) = challenge<SingleSelectChallengeFragment>("02")
        shadowOf(cancelled.get()).clickMenuItem(R.id.cancel_menu)
        finished(cancelled, "completed Y", "cancelled")
    }

    @Test
    fun multiSelectChallengeSendsEveryChosenValue() {
        val (screen, select) = challenge<MultiSelectChallengeFragment>("03")
        // Checks the first and third options, so two values are sent.
        listOf(0, 2).forEach { (entry(select).getChildAt(it) as CheckBox).isChecked = true }
        click(select, R.id.challenge_submit)
        finished(screen, "completed Y")
    }

    @Test
    fun oobChallengeContinues() {
        val (screen, oob) = challenge<OobChallengeFragment>("04")
        // The submit button shows the challenge's out-of-band continue label.
        assertEquals("Continue", view<Button>(oob, R.id.challenge_submit).text)
        click(oob, R.id.challenge_submit)
        finished(screen, "completed Y")
    }

    @Test
    fun htmlChallengeSendsItsFormData() {
        val (screen, html) = challenge<HtmlChallengeFragment>("05")
        val webView = entry(html).getChildAt(0) as WebView
        // The loaded page must carry a form for the HTML challenge to post.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<form"))
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://emv3ds/challenge?code=${acs.sentCodes.last()}")
        finished(screen, "completed Y")
    }

    @Test
    fun frictionlessAndFailedAuthorizationsReachTheListener() {
        // Without uiType the authorization completes with no challenge screen started. The path
        // /missing then ends in error 999.
        pay("${acs.url}/authorize")
        waitFor { outcomes.takeIf { it.size == 1 } }
        assertNull(shadowOf(host).nextStartedActivity)
        pay("${acs.url}/missing")
        waitFor { outcomes.takeIf { it.size == 2 } }

        // The ACS answers a challenge request for an unknown transaction with an error message.
        val unknown = UUID.randomUUID().toString()
        // Starts the challenge screen directly with made-up ids, so the ACS answers with error
        // 301.
        val screen = start(Intent(host, ChallengeActivity::class.java).putExtra(ChallengeActivity.EXTRA_CHALLENGE_PARAMETERS,
            ChallengeInformation("${acs.url}/challenge", unknown, unknown, unknown, "2.2.0")))
        finished(screen, "completed Y", "error 999", "error 301")
    }

    @Test
    fun initialisesOnceAndCleansUpOnce() {
        val service = ThreeDsServiceImpl()
        val manager = TransactionManager(host, service)
        val threeDS = ThreeDS(host, manager, service)
        // A second ThreeDS on the same service throws. Cleanup succeeds once, then throws because
        // the SDK is no longer initialised.
        assertThrows(SDKAlreadyInitializedException::class.java) { ThreeDS(host, manager, service) }
        threeDS.cleanup()
        assertThrows(SDKNotInitializedException::class.java) { threeDS.cleanup() }
    }
}
