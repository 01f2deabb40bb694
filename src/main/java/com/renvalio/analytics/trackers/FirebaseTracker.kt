package com.renvalio.analytics.trackers

import com.renvalio.analytics.base.Tracker
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.analytics.sdkwrapper.FirebaseSdkWrapper

/**
 * Sends each event to Firebase Analytics under its type, with its data as parameters. Events
 * without a type are not sent.
 */
class FirebaseTracker private constructor(private val firebaseSdkWrapper: FirebaseSdkWrapper) : Tracker {

    override fun track(event: TrackingEvent) {
        val type = event.type ?: return
        firebaseSdkWrapper.logEvent(type, event.data.toBundle())
    }

    companion object {
        private var instance: FirebaseTracker? = null

        /**
         * Only the first call's wrapper is used, as with Analytics.getInstance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(firebaseSdkWrapper: FirebaseSdkWrapper): FirebaseTracker =
            instance ?: FirebaseTracker(firebaseSdkWrapper).also { instance = it }
    }
}
