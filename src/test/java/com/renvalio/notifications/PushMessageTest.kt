package com.renvalio.notifications

import android.app.Application
import com.appboy.Appboy
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.renvalio.authorization.api.user.TokenUserDetails
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.braze.BrazeEnvironmentProvider
import com.renvalio.braze.BrazeInAppMessageManagerListener
import com.renvalio.braze.BrazeInAppMessageViewFactory
import com.renvalio.braze.di.BrazeModule
import com.renvalio.braze.events.BrazeAnalytics
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * PL13 (receive and show a push): a Braze push that Firebase hands to the app's messaging service
 * reaches Braze's push receiver (the Braze SDK shows it) once the app has started Braze.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageTest {

    @Test
    fun aBrazePushReceivedByTheAppReachesBrazesReceiver() {
        val application = RuntimeEnvironment.getApplication()
        // As the Firebase init provider does when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        val component = AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), false, false
        )
        val brazeModule = BrazeModule()
        // Signed out, as the app's account store answers then.
        brazeModule.provideBraze(
            application, Provider { brazeModule.providesAppboy(application) }, component.crashLogger(),
            BrazeInAppMessageManagerListener(BrazeAnalytics(component.eventLogger())), BrazeInAppMessageViewFactory(),
            BrazeEnvironmentProvider(application, CountryCode.UK, TokenUserDetailsProvider { TokenUserDetails() }, component.renvaLioPreferences()),
            brazeModule.provideBrazeAppboyNavigator(component.crashLogger())
        ).init()
        val service = Robolectric.setupService(JEFirebaseMessagingService::class.java)
        val push = RemoteMessage.Builder("app@fcm.googleapis.com").addData("_ab", "true").addData("a", "Your order is on its way").build()
        val received = Appboy.getInstance(application).receivedPushes

        // Braze starts listening on a worker thread: the push is sent until it has been heard.
        repeat(50) { if (received.none { it.getString("a") == "Your order is on its way" }) { service.onMessageReceived(push); Thread.sleep(100) } }

        assertTrue(received.any { it.getString("a") == "Your order is on its way" && it.getString("_ab") == "true" })
    }
}
