/*
 * Connects an Activity to a 3-D Secure service and a transaction manager. Both constructors store
 * the activity and its application context, then call initialize, which marks the service as
 * initialized and throws if a prior call already did. authorizeTransaction and setThreeDSListener
 * pass their work to the transaction manager. cleanup refuses to run unless the service's
 * initialized flag is set.
 */
package co.solvilix.android.threeds

import R9.ThreeDsService
import R9.ThreeDsServiceImpl

import a.TransactionManager

import T5.SdkStatusCode

import android.app.Activity
import android.content.Context

import co.solvilix.android.threeds.core.ThreeDSConfig
import co.solvilix.android.threeds.errors.SDKAlreadyInitializedException
import co.solvilix.android.threeds.errors.SDKNotInitializedException

import java.util.Locale

/**
 * A class that initializes the 3-D Secure SDK
 * and authorizes a single transaction.
 */
class ThreeDS {

    private val threeDsService: ThreeDsService
    private val transactionManager: TransactionManager
    private val applicationContext: Context
    private val activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
        this.applicationContext = activity.applicationContext
        this.threeDsService = ThreeDsServiceImpl()
        // The service built on the line above is passed to the manager, so both share one service
        // instance.
        this.transactionManager = TransactionManager(
            activity,
            this.threeDsService as ThreeDsServiceImpl
        )

        initialize()
    }

    /**
     * The injected service must be a ThreeDsServiceImpl, because initialize and cleanup cast it to
     * that type and would throw a ClassCastException otherwise.
     */
    constructor(activity: Activity, transactionManager: TransactionManager, threeDsService: ThreeDsService) {
        this.activity = activity
        this.applicationContext = activity.applicationContext
        this.transactionManager = transactionManager
        this.threeDsService = threeDsService

        initialize()
    }

    private fun initialize() {
        ThreeDSConfig.default.uiCustomization
        Locale.getDefault()
        val service = this.threeDsService as ThreeDsServiceImpl
        // The service may only be initialized once.
        if (service.isInitialized) {
            throw SDKAlreadyInitializedException()
        }
        // The context is set only after the duplicate check passes, so a rejected second
        // initialization leaves the service unchanged.
        service.applicationContext = this.applicationContext
        SdkStatusCode(3)
        service.isInitialized = true
    }

    fun authorizeTransaction(authorizeUrl: String) {
        // The challenge status receiver is created before authorize runs with the given URL.
        this.transactionManager.createChallengeStatusReceiver()
        this.transactionManager.authorize(authorizeUrl)
    }

    @Throws(SDKNotInitializedException::class)
    fun cleanup() {
        val service = this.threeDsService as ThreeDsServiceImpl
        if (!service.isInitialized) {
            throw SDKNotInitializedException()
        }
        this.transactionManager.cleanup()
    }

    fun setThreeDSListener(listener: ThreeDSListener) {
        this.transactionManager.setListener(listener)
    }
}
