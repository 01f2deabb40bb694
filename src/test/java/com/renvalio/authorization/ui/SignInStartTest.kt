package com.renvalio.authorization.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.preference.Preference
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.account.host.AppStart
import com.renvalio.app.ui.HomeActivity
import com.renvalio.app.ui.SettingsActivity
import com.renvalio.app.ui.SettingsFragment
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.backend.LocalBackend
import com.renvalio.di.AppComponent
import com.renvalio.smartlock.googleservices.awaitTask
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.facebook.login.LoginFragment as FacebookLogin

/**
 * The sign-in jobs from the app's start: home's drawer opens the login screen, and the consumer
 * registers, asks for a new password or signs in with a social account there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInStartTest {

    private lateinit var home: HomeActivity
    private lateinit var login: Intent

    /**
     * The login screen's sign-up shows the marketing box as the backend's IE opt-in flow says
     * (unticked, ticked to get marketing mail) and registers a new consumer, who is signed in with the
     * ticked box kept on the backend.
     */
    @Test
    fun signUpRegistersAndSignsInTheNewConsumer() {
        val account = openLogin()
        account.findViewById<Button>(R.id.button_create_an_account).performClick()
        AppStart.idleUntil { account.findViewById<View>(R.id.marketing_opt_out)?.isShown == true }
        val box = account.findViewById<CheckBox>(R.id.marketing_opt_out)
        assertEquals(account.getString(R.string.auth_label_checkbox_marketing_opt_in) to false, box.text.toString() to box.isChecked)
        box.performClick()

        val email = "new-${System.nanoTime()}@example.com"
        account.findViewById<EditText>(R.id.edittext_name).setText("Ciara")
        account.findViewById<EditText>(R.id.edittext_email).setText(email)
        account.findViewById<EditText>(R.id.edittext_password).setText("Pasta-2026")
        account.findViewById<Button>(R.id.button_create_an_account).performClick()
        AppStart.idleUntil { account.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, null)
        val menu = home.findViewById<NavigationView>(com.renvalio.app.R.id.navigation_view).menu
        AppStart.idleUntil { menu.findItem(com.renvalio.app.R.id.logout).isVisible }
        assertTrue(menu.findItem(com.renvalio.app.R.id.logout).isVisible)
        AppStart.idleUntil { marketingByEmail() }
        assertTrue(marketingByEmail())
    }

    /**
     * "forgotten password" mails a reset link; the link opens the app's reset screen, and
     * the new password signs in.
     */
    @Test
    fun theMailedResetLinkSetsANewPasswordThatSignsIn() {
        val account = openLogin()
        account.findViewById<Button>(R.id.button_forgotten_password).performClick()
        AppStart.idleUntil { account.findViewById<View>(R.id.button_send_reset_email) != null }
        account.findViewById<EditText>(R.id.edittext_email).setText("niamh.walsh@example.com")
        account.findViewById<Button>(R.id.button_send_reset_email).performClick()
        AppStart.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(
            account.getString(R.string.auth_toast_reset_email_sent, "niamh.walsh@example.com"),
            ShadowToast.getTextOfLatestToast()
        )

        // The consumer taps the link in the mail.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(mailedLink("niamh.walsh@example.com"))).setPackage(home.packageName)
        val dispatcher = AppStart.launch(link)
        val reset = AppStart.launch(AppStart.nextStarted(dispatcher)) as AccountActivity
        AppStart.idleUntil { reset.findViewById<View>(R.id.button_reset_password) != null }
        reset.findViewById<EditText>(R.id.edittext_password).setText("Salad-2027")
        reset.findViewById<EditText>(R.id.edittext_password_confirmation).setText("Salad-2028")
        reset.findViewById<Button>(R.id.button_reset_password).performClick()
        assertEquals(
            reset.getString(R.string.auth_label_form_error_password_not_matching_confirmation),
            reset.findViewById<TextInputLayout>(R.id.til_password_confirmation).error.toString()
        )
        reset.findViewById<EditText>(R.id.edittext_password_confirmation).setText("Salad-2027")
        reset.findViewById<Button>(R.id.button_reset_password).performClick()
        AppStart.idleUntil { reset.findViewById<View>(R.id.button_login) != null }
        assertEquals(reset.getString(R.string.auth_toast_password_reset), ShadowToast.getTextOfLatestToast())
        assertFalse(reset.isFinishing)

        reset.findViewById<EditText>(R.id.edittext_email).setText("niamh.walsh@example.com")
        reset.findViewById<EditText>(R.id.edittext_password).setText("Salad-2027")
        reset.findViewById<Button>(R.id.button_login).performClick()
        assertSignedIn(reset, "niamh.walsh@example.com")
    }

    /**
     * The login screen offers the providers the backend names; Google's sign-in screen hands
     * back the account picked there, whose server auth code signs its consumer in.
     */
    @Test
    fun googleSignsInTheConsumerOfTheAccountItHandsBack() {
        val account = openLogin()
        val google = account.findViewById<Button>(R.id.button_login_google)
        AppStart.idleUntil { google.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.button_login_facebook).visibility)

        google.performClick()
        val signIn = nextStartedForResult(account)
        // The picked account, in the JSON form Play services stores one in.
        val picked = GoogleSignInAccount.zab(JSONObject().put("email", "aoife.byrne@example.com")
            .put("serverAuthCode", providerCode("Google", "aoife.byrne@example.com"))
            .put("expirationTime", "4102444800").put("obfuscatedIdentifier", "aoife").put("grantedScopes", JSONArray()).toString())
        shadowOf(account).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", picked))
        assertSignedIn(account, "aoife.byrne@example.com")
    }

    /** A consumer signed in with Google has no password here, so settings offers no change of it. */
    @Test
    fun settingsOffersNoPasswordChangeAfterAGoogleSignIn() {
        val account = openLogin()
        val google = account.findViewById<Button>(R.id.button_login_google)
        AppStart.idleUntil { google.visibility == View.VISIBLE }
        google.performClick()
        val picked = GoogleSignInAccount.zab(JSONObject().put("email", "aoife.byrne@example.com")
            .put("serverAuthCode", providerCode("Google", "aoife.byrne@example.com"))
            .put("expirationTime", "4102444800").put("obfuscatedIdentifier", "aoife").put("grantedScopes", JSONArray()).toString())
        shadowOf(account).receiveResult(nextStartedForResult(account), Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", picked))
        assertSignedIn(account, "aoife.byrne@example.com")

        val settings = AppStart.launch(AppStart.openDrawerItem(home, com.renvalio.app.R.id.settings)) as SettingsActivity
        shadowOf(Looper.getMainLooper()).idle()
        val rows = settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        assertNotNull(rows.findPreference<Preference>(settings.getString(com.renvalio.app.R.string.pref_key_account_info)))
        assertNull(rows.findPreference<Preference>(settings.getString(com.renvalio.app.R.string.pref_key_change_password)))
    }

    /** Facebook's login screen opens, and the access token it hands back signs its consumer in. */
    @Test
    fun facebookSignsInTheConsumerOfTheTokenItHandsBack() {
        val account = openLogin()
        val facebook = account.findViewById<Button>(R.id.button_login_facebook)
        AppStart.idleUntil { facebook.visibility == View.VISIBLE }

        facebook.performClick()
        val logIn = nextStartedForResult(account)
        assertEquals(FacebookActivity::class.java.name, logIn.component?.className)
        val request = logIn.getBundleExtra(FacebookLogin.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(FacebookLogin.EXTRA_REQUEST)!!
        val token = AccessToken(providerCode("Facebook", "ciara.walsh@example.com"), request.applicationId, "ciara",
            request.permissions, null, null, AccessTokenSource.WEB_VIEW, null, null, null)
        // Under the key Facebook's login screen hands its result back with (the SDK keeps the name internal).
        shadowOf(account).receiveResult(logIn, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        assertSignedIn(account, "ciara.walsh@example.com")
    }

    /**
     * Play services are missing on this host, so SmartLock never connects: the login screen
     * offers no auto-fill, and the sign-in finishes once saving the password to SmartLock fails.
     */
    @Test
    fun withoutPlayServicesTheSignInFinishesWithoutSmartLock() {
        val account = openLogin()
        account.findViewById<EditText>(R.id.edittext_email).setText("sam.taylor@example.com")
        account.findViewById<EditText>(R.id.edittext_password).setText("Burger-2026")
        account.findViewById<Button>(R.id.button_login).performClick()
        AppStart.idleUntil { account.isFinishing }

        assertEquals(View.GONE, account.findViewById<View>(R.id.button_smart_lock_auto_fill).visibility)
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
    }

    /**
     * A SmartLock task that Play services cancel ends the wait with an error, as a failed one
     * does, instead of throwing on the main thread.
     */
    @Test
    fun aCancelledSmartLockTaskEndsInAnError() {
        var result: Result<Throwable, Unit>? = null
        CoroutineScope(Dispatchers.Unconfined).launch { result = awaitTask(Tasks.forCanceled<Unit>()) }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(result is Result.Error)
    }

    private fun openLogin(): AccountActivity {
        home = AppStart.openHome(AppStart.boot())
        home.findViewById<NavigationView>(com.renvalio.app.R.id.navigation_view).menu
            .performIdentifierAction(com.renvalio.app.R.id.login, 0)
        login = shadowOf(home).nextStartedActivityForResult.intent
        val account = AppStart.launch(login) as AccountActivity
        AppStart.idleUntil { account.findViewById<TextView>(R.id.button_login) != null }
        return account
    }

    /** The intent [activity] starts for a result next (5 s at most). */
    private fun nextStartedForResult(activity: Activity): Intent {
        var started: Intent? = null
        AppStart.idleUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
        return checkNotNull(started) { "${activity.javaClass.simpleName} started nothing for a result" }
    }

    /** Waits for the login screen to close with RESULT_OK, and checks that the app holds [email]'s token. */
    private fun assertSignedIn(account: AccountActivity, email: String) {
        AppStart.idleUntil { account.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        assertEquals(email, AppComponent.instance.tokeUserDetailsProvider().tokenUserDetails.userEmail)
    }

    /**
     * As [email]'s consumer signing in at [provider] (Google or Facebook): the code the provider hands
     * the app, which the backend stand-in plays.
     */
    private fun providerCode(provider: String, email: String): String {
        val signIn = URL(LocalBackend.URL + "providers/$provider/sign-ins?email=" + URLEncoder.encode(email, "UTF-8")).openConnection() as HttpURLConnection
        signIn.requestMethod = "POST"
        return JSONObject(signIn.inputStream.reader().readText()).getString("code")
    }

    /** Whether the signed-in consumer gets marketing by email, as the backend stand-in keeps it. */
    private fun marketingByEmail(): Boolean {
        val preferences = URL(LocalBackend.URL + "consumer/me/communication-preferences").openConnection()
        preferences.setRequestProperty("Authorization", "Bearer " + AppComponent.instance.authStateProvider().peekAuthToken())
        return JSONObject(preferences.getInputStream().reader().readText()).getJSONObject("marketing").getJSONObject("channel").getBoolean("email")
    }

    /** The link in the last reset mail the backend stand-in sent to [email]. */
    private fun mailedLink(email: String): String =
        JSONObject(URL(LocalBackend.URL + "outbox/password-reset?email=" + URLEncoder.encode(email, "UTF-8")).readText())
            .getString("link")
}
