package com.selvivia

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.FirebaseApp

/** The application: app-wide state read by the screens, and Firebase set up from the google_* string values. */
class SelviViaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // isAppRunning: true while any of the app's screens exists (MessagingService opens MainActivity then).
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var screens = 0
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { isAppRunning = ++screens > 0 }
            override fun onActivityDestroyed(activity: Activity) { isAppRunning = --screens > 0 }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        FirebaseApp.initializeApp(this)
    }

    companion object {
        lateinit var instance: SelviViaApplication
        var cartCounter = 0
        var isConnected = false
        var isAppRunning = false
    }
}
