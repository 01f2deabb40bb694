package com.renvalio.authorization.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.renvalio.account.host.HostAppComponent
import com.renvalio.account.host.HostApplication
import com.renvalio.authorization.ui.R
import com.renvalio.configuration.CountryCode
import com.renvalio.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * AC1: the login screen signs a registered consumer in against the backend stand-in and keeps the
 * account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AccountActivityTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aRegisteredConsumerSignsInWithEmailAndPassword() {
        HostAppComponent.install(application, CountryCode.UK)
        val intent = Intent(application, AccountActivity::class.java).putExtra("key.login", true)

        val activity = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edittext_email).setText("sam.taylor@example.com")
        activity.findViewById<EditText>(R.id.edittext_password).setText("Burger-2026")
        activity.findViewById<Button>(R.id.button_login).performClick()
        repeat(250) {
            if (!activity.isFinishing) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("sam.taylor@example.com", AppComponent.instance.accountStore().getAccount()?.accountName)
    }
}
