package com.renvalio.analytics.sdkwrapper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The one place the Firebase Analytics SDK is called from.
 */
open class FirebaseSdkWrapper(private val firebaseAnalytics: FirebaseAnalytics) {

    open fun logEvent(name: String, parameters: Bundle) {
        firebaseAnalytics.logEvent(name, parameters)
    }
}
