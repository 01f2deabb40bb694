package com.renvalio.dispatcher

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.renvalio.network.AuthStateProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDispatcherTest {

    private var loggedIn = false

    private val authStateProvider = object : AuthStateProvider {
        override fun getAuthToken(): String? = null
        override fun peekAuthToken(): String? = null
        override fun isLoggedInSocial() = false
        override fun isUserLoggedIn() = loggedIn
    }

    @Suppress("DEPRECATION")
    @Test
    fun authenticateOpensTheAccountScreenAndReportsTheLoginOnReturn() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var outcome = "none"

        AccountDispatcher(authStateProvider).authenticate(activity, object : Dispatcher.Account.AuthenticationCallback {
            override fun authenticationSuccessful() {
                outcome = "success"
            }

            override fun authenticationFailed() {
                outcome = "failed"
            }
        })

        val loginIntent = shadowOf(activity).nextStartedActivity
        assertEquals("dispatcher://account", loginIntent.dataString)
        assertEquals(activity.packageName, loginIntent.`package`)
        assertEquals("none", outcome)

        // The user signs in on the account screen and comes back.
        controller.pause().stop()
        loggedIn = true
        controller.restart().start().resume()

        assertEquals("success", outcome)
    }
}
