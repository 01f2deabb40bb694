package com.renvalio.helpcentre.ui.livechat

import android.app.Application
import android.widget.TextView
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.HelpHost
import com.renvalio.helpcentre.HelpHost.idleUntil
import com.renvalio.helpcentre.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * HE8: with no agent online (the Zopim stand-in reads offline), live chat shows the offline screen
 * with the team's opening hours instead of the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatActivityTest {

    @Test
    fun withNoAgentOnlineTheOfflineScreenShowsTheOpeningHours() {
        val application = RuntimeEnvironment.getApplication()
        HelpHost.start(application)
        val intent = HelpCentreIntentCreator.newLiveChatIntent(application, HelpCentreIntentCreator.ORIGIN_HELPCENTRE_CONTACT)

        val activity = Robolectric.buildActivity(LiveChatActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.chat_fragment_container) is ChatOfflineFragment }

        val message = activity.findViewById<TextView>(R.id.tv_chat_offline_message).text.toString()
        assertTrue(message, message.startsWith("Our team is available from "))
    }
}
