/*
 * Robolectric tests of AccountDispatcher.authenticate on a bare FragmentActivity. The dispatcher
 * reads login state from an AuthStateProvider whose isUserLoggedIn returns the test's loggedIn
 * flag. Flipping that flag while the activity is stopped acts as signing in on the account screen.
 * The first test checks that the started intent points at the account URI in the app's own
 * package, and that the callback waits until the caller resumes. The second checks that recreating
 * the caller while it is covered leaves no new start and no worker fragment.
 */
package com.renvalio.dispatcher

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.renvalio.network.AuthStateProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDispatcherTest {

    /**
     * Read each time the dispatcher asks, so setting it between stop and restart changes what the
     * dispatcher sees on return.
     */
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

        // nextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // only starts made after this one.
        val loginIntent = shadowOf(activity).nextStartedActivity
        assertEquals("dispatcher://account", loginIntent.dataString)
        assertEquals(activity.packageName, loginIntent.`package`)
        // No callback has fired yet; the outcome is settled only once the caller comes back.
        assertEquals("none", outcome)

        // The user signs in on the account screen and comes back.
        controller.pause().stop()
        loggedIn = true
        // The return path: the dispatcher sees loggedIn as true only after this restart, and
        // reports success then.
        controller.restart().start().resume()

        assertEquals("success", outcome)
    }

    @Suppress("DEPRECATION")
    @Test
    fun authenticateSurvivesTheCallerBeingRecreatedWhileTheLoginScreenIsShown() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AccountDispatcher(authStateProvider).authenticate(controller.get(), object : Dispatcher.Account.AuthenticationCallback {
            override fun authenticationSuccessful() = Unit
            override fun authenticationFailed() = Unit
        })
        // Takes the login intent off the queue, so the check after recreation sees only starts
        // made by the new activity.
        shadowOf(controller.get()).nextStartedActivity

        // The caller is rotated while the account screen covers it, then the user comes back.
        controller.pause().stop()
        controller.recreate()
        controller.restart().start().resume()

        val activity = controller.get()
        assertNull(shadowOf(activity).nextStartedActivity)
        // The recreated activity's manager holds no fragment under this tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("com.renvalio.dispatcher.AuthWorkerFragment"))
    }
}
