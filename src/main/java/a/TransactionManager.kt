/*
 * Builds an authentication request with a fresh P-256 public key, posts it to the authorize URL on
 * a worker thread, validates the answer, and then either reports its transStatus or opens
 * ChallengeActivity with the ACS details. Outcomes go through ChallengeActivity's static
 * challengeStatusReceiver, which createChallengeStatusReceiver points at this manager's listener.
 * authorize reads that receiver once, when it is called, so setListener and
 * createChallengeStatusReceiver come before authorize. cleanup clears the receiver, the listener
 * and the service's initialised state.
 */
package a

import R9.ThreeDsServiceImpl
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Base64
import co.solvilix.android.threeds.ThreeDSListener
import co.solvilix.android.threeds.challenge.ChallengeActivity
import co.solvilix.android.threeds.core.ChallengeStatusReceiver
import co.solvilix.android.threeds.core.error
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.data.serialization.ThreeDSJson
import co.solvilix.android.threeds.data.validation.AuthenticationResponse
import co.solvilix.android.threeds.data.validation.Validator
import co.solvilix.android.threeds.events.RuntimeErrorEvent
import co.solvilix.android.threeds.parameters.AuthenticationParameters
import co.solvilix.android.threeds.parameters.EphemPubKey
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Locale
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Authorizes one transaction: sends the authentication request and, when the answer asks for a
 * challenge, starts [ChallengeActivity]; the outcome goes to the listener.
 */
class TransactionManager(
    private val activity: Activity,
    private val threeDsService: ThreeDsServiceImpl,
) {
    /**
     * Nullable: the receiver reaches it through safe calls, so an outcome that arrives before
     * setListener or after cleanup is dropped.
     */
    private var listener: ThreeDSListener? = null
    /**
     * Fixed for this manager's lifetime, so every request it sends carries the same sdkAppID,
     * while each request gets a new transaction UUID.
     */
    private val sdkAppID = UUID.randomUUID().toString()

    fun setListener(listener: ThreeDSListener) {
        this.listener = listener
    }

    /**
     * Registers the receiver through which the challenge screen reports to the listener.
     */
    fun createChallengeStatusReceiver() {
        // A static field that the challenge screen shares, so a second manager calling this
        // replaces the first one's receiver.
        ChallengeActivity.challengeStatusReceiver = object : ChallengeStatusReceiver {
            override fun completed(transStatus: String) {
                listener?.onCompleted(transStatus)
            }

            override fun cancelled() {
                listener?.onCancelled()
            }

            override fun runtimeError(event: RuntimeErrorEvent) {
                listener?.onError(event)
            }
        }
    }

    fun authorize(authorizeUrl: String) {
        // Captured before the thread starts, so a later change to the static field doesn't
        // redirect this call; outcomes still pass through listener, which cleanup nulls.
        val receiver = ChallengeActivity.challengeStatusReceiver
        // The network work runs off the UI thread, and every outcome is posted back to it with
        // runOnUiThread.
        thread {
            try {
                val request = AuthenticationParameters(
                    AuthenticationParameters.AReq(sdkAppID, ephemPubKey(), UUID.randomUUID().toString(), SDK_MAX_TIMEOUT),
                    mapOf("platform" to "Android", "osVersion" to Build.VERSION.SDK_INT, "model" to Build.MODEL.orEmpty(),
                        "locale" to Locale.getDefault().toLanguageTag()),
                )
                // post throws SDKRuntimeException on any non-200 status, and read turns parse
                // faults into SDKProtocolException; the catch below takes both.
                val response = ThreeDSJson.read(ThreeDSJson.post(authorizeUrl, request), AuthenticationResponse::class.java)
                Validator().validate(response)
                activity.runOnUiThread {
                    // Any status except "C" (for example "Y" or "N") ends the transaction at once
                    // with that status and opens no challenge screen.
                    if (response.transStatus != "C") {
                        receiver?.completed(response.transStatus)
                        return@runOnUiThread
                    }
                    // Carries the IDs the challenge screen needs; it travels in the intent as its
                    // JSON through ChallengeInformation's parcel.
                    val information = ChallengeInformation(
                        response.acsURL!!, response.acsTransID!!, response.threeDSServerTransID,
                        response.sdkTransID, response.messageVersion,
                    )
                    activity.startActivity(
                        Intent(activity, ChallengeActivity::class.java)
                            .putExtra(ChallengeActivity.EXTRA_CHALLENGE_PARAMETERS, information),
                    )
                }
            } catch (e: Exception) {
                // Any exception from key generation, the post, read or validate becomes a runtime
                // error event through error(), which keeps a protocol error's code.
                activity.runOnUiThread { receiver?.error(e) }
            }
        }
    }

    /**
     * Resets the shared static receiver and the service, so the next transaction needs a new
     * receiver and a new initialisation.
     */
    fun cleanup() {
        ChallengeActivity.challengeStatusReceiver = null
        listener = null
        threeDsService.applicationContext = null
        threeDsService.isInitialized = false
    }

    private fun ephemPubKey(): EphemPubKey {
        val key = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
            .generateKeyPair().public as ECPublicKey
        fun coordinate(value: java.math.BigInteger): String {
            // toByteArray is two's-complement, so a coordinate can come out as 33 bytes with a
            // leading sign byte, or shorter than 32 bytes; takeLast(32) drops the sign byte, and
            // the zero padding below restores the width. For example, a 31-byte value gets one
            // leading zero.
            val bytes = value.toByteArray().takeLast(COORDINATE_SIZE).toByteArray()
            // base64url with no padding or line breaks, as JWK coordinates use; 32 bytes encode to
            // 43 characters.
            return Base64.encodeToString(
                ByteArray(COORDINATE_SIZE - bytes.size) + bytes,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
            )
        }
        return EphemPubKey(x = coordinate(key.w.affineX), y = coordinate(key.w.affineY))
    }

    private companion object {
        /**
         * Sent as the timeout field of the AReq.
         */
        const val SDK_MAX_TIMEOUT = 5
        /**
         * The byte length of a P-256 coordinate.
         */
        const val COORDINATE_SIZE = 32
    }
}
