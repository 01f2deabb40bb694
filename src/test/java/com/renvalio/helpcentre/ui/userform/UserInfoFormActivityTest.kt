package com.renvalio.helpcentre.ui.userform

import android.app.Application
import android.widget.EditText
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.HelpHost
import com.renvalio.helpcentre.HelpHost.idleUntil
import com.renvalio.helpcentre.R
import com.zendesk.sdk.network.impl.ZendeskConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * HE9: the support form files the consumer's message as a ticket (kept by the Zendesk stand-in)
 * and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoFormActivityTest {

    @Test
    fun theFormFilesTheMessageAsATicket() {
        val application = RuntimeEnvironment.getApplication()
        HelpHost.start(application)
        val tickets = ZendeskConfig.INSTANCE.requests.size
        val intent = HelpCentreIntentCreator.newUserInfoFormIntent(application, null, FormType.MAIL)

        val activity = Robolectric.buildActivity(UserInfoFormActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_name).setText("Sam Taylor")
        activity.findViewById<EditText>(R.id.et_email).setText("sam.taylor@example.com")
        activity.findViewById<EditText>(R.id.et_message).setText("My chips were cold")
        activity.findViewById<android.view.View>(R.id.bt_send_info).performClick()
        idleUntil { activity.isFinishing }

        assertEquals(tickets + 1, ZendeskConfig.INSTANCE.requests.size)
        assertTrue(ZendeskConfig.INSTANCE.requests.last().description.startsWith("My chips were cold"))
        assertTrue(activity.isFinishing)
    }
}
