package com.renvalio.app.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.preference.Preference
import com.google.android.material.navigation.NavigationView
import com.renvalio.account.host.AppStart
import com.renvalio.app.R
import com.renvalio.app.ui.account.AccountInfoActivity
import com.renvalio.authorization.ui.activity.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.renvalio.authorization.ui.R as AuthR

/**
 * AC1 from the app's start: home's drawer opens the login screen, the consumer signs in on the
 * backend stand-in, and settings then shows their account details.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginFromHomeStartTest {

    @Test
    fun drawerLoginSignsInAndSettingsShowsTheAccountDetails() {
        val application = AppStart.boot()
        val homeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("dispatcher://global_home?createActivityStack=false"))
            .setClass(application, HomeActivity::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = home.findViewById<NavigationView>(R.id.navigation_view)

        drawer.menu.performIdentifierAction(R.id.login, 0)
        val login = shadowOf(home).nextStartedActivityForResult
        assertNotNull("the drawer's login started nothing", login)
        val account = Robolectric.buildActivity(AccountActivity::class.java, resolved(application, login.intent)).setup().get()
        account.findViewById<EditText>(AuthR.id.edittext_email).setText("sam.taylor@example.com")
        account.findViewById<EditText>(AuthR.id.edittext_password).setText("Burger-2026")
        account.findViewById<Button>(AuthR.id.button_login).performClick()
        AppStart.idleUntil { account.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, null)

        drawer.menu.performIdentifierAction(R.id.settings, 0)
        val settingsIntent = shadowOf(home).nextStartedActivity
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, resolved(application, settingsIntent)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        list.findPreference<Preference>(settings.getString(R.string.pref_key_account_info))!!.performClick()

        val details = Robolectric.buildActivity(AccountInfoActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val email = details.findViewById<EditText>(R.id.edittext_email)
        AppStart.idleUntil { email.text.isNotEmpty() }
        assertEquals("sam.taylor@example.com", email.text.toString())
    }

    /** The route's intent with the class the manifest resolves it to. */
    private fun resolved(application: Application, route: Intent): Intent {
        val info = application.packageManager.resolveActivity(route, 0)
        assertNotNull("no activity takes ${route.dataString}", info)
        return Intent(route).setClassName(info!!.activityInfo.packageName, info.activityInfo.name)
    }
}
