package com.selvivia

import android.app.Application
import com.google.firebase.FirebaseApp

/** The application: app-wide state read by the screens, and Firebase set up from the google_* string values. */
class SelviViaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        isAppRunning = true
        FirebaseApp.initializeApp(this)
    }

    companion object {
        lateinit var instance: SelviViaApplication
        var cartCounter = 0
        var isConnected = false
        var isAppRunning = false
    }
}
