package com.renvalio.helpcentre.ui.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.renvalio.helpcentre.ui.livechat.LiveChatActivity
import com.renvalio.notifications.channel.NotificationChannels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * HE10: a running live chat shows a notification that brings the chat back and can end it; the
 * service that takes it down with the app runs while it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatNotificationTest {

    @Test
    fun theLiveChatNotificationResumesTheChatAndGoesWhenDismissed() {
        val application = RuntimeEnvironment.getApplication()
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationChannels.create(application)

        ChatNotification().showLiveChatNotification(application)

        val notification = shadowOf(manager).getNotification(ChatNotification.NOTIFICATION_ID)
        assertEquals("Chat with us", shadowOf(notification).contentTitle.toString())
        val resume = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LiveChatActivity::class.java.name, resume.component!!.className)
        assertEquals("zopim.action.RESUME_CHAT", resume.action)
        assertEquals("com.renvalio.helpcentre.CLOSE_ACTIVITY", shadowOf(notification.actions.single().actionIntent).savedIntent.action)
        assertEquals(ChatNotificationKillerService::class.java.name, shadowOf(application).nextStartedService.component!!.className)

        ChatNotification().dismissNotification(application)

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
