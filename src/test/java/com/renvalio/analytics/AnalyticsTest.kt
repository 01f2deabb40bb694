package com.renvalio.analytics

import android.app.Application
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.authorization.ui.social.SocialTracker
import com.renvalio.authorization.ui.social.SocialTrackingEvent
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * PL10 (send analytics events): an event a screen logs reaches the trackers through the app's
 * event logger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    @Test
    fun aSignInEventLoggedByAScreenReachesTheTrackers() {
        val application = RuntimeEnvironment.getApplication()
        // As the Firebase and Facebook init providers do when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(application)
        val eventLogger = AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), true, false
        ).eventLogger()

        SocialTracker(eventLogger).track(SocialTrackingEvent.ContinueWithGoogle)

        val tracked = (eventLogger as Analytics).GetMockFirebaseTracker().trackedEvents
        repeat(100) { if (tracked.none { it.data["eventLabel"] == "continue_with_google" }) Thread.sleep(20) }
        val event = tracked.last { it.data["eventLabel"] == "continue_with_google" }
        assertEquals("Complex", event.type)
        assertEquals("/login_options", event.data["screenName"])
    }
}
