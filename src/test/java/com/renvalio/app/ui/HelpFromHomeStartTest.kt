package com.renvalio.app.ui

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.app.R
import com.renvalio.helpcentre.ui.article.ArticleSectionActivity
import com.renvalio.helpcentre.ui.article.ArticleViewerActivity
import com.renvalio.helpcentre.ui.bot.BotActivity
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreAdapter
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.helpcentre.ui.helpcentre.nuggets.PersonalisedHelpLoginNugget
import com.renvalio.helpcentre.ui.livechat.ChatOfflineFragment
import com.renvalio.helpcentre.ui.livechat.LiveChatActivity
import com.renvalio.helpcentre.ui.notification.ChatNotification
import com.renvalio.helpcentre.ui.userform.UserInfoFormActivity
import com.renvalio.widget.JESearchOverlay
import com.zendesk.sdk.network.impl.ZendeskConfig
import com.zopim.android.sdk.api.ZopimChatApi
import com.zopim.android.sdk.model.Account
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.helpcentre.R as HelpR

/**
 * The help jobs from the app's start: a signed-in consumer opens the help centre from home's drawer,
 * with the articles and the order help of the backend stand-in, on a phone's screen (360x640 dp), whose
 * window lays out the rows that a finger touches.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2", "org.threeten.bp.Clock"], qualifiers = "w360dp-h640dp-xxhdpi")
class HelpFromHomeStartTest {

    /** The help centre's order history answers through Retrofit on the main thread, as on a device. */
    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    private lateinit var help: HelpCentreActivity

    /**
     * The live chat's hours (8:00 to 23:00, Dublin) are read with ThreeTen's system clock, which here
     * reads the device's clock: set to the stand-in's, Tuesday 19:00, so the chat is open at any hour.
     */
    @Before
    fun atTheStandInsTime() {
        SystemClock.setCurrentTimeMillis(java.time.Instant.parse("2026-12-15T19:00:00Z").toEpochMilli())
    }
    private lateinit var list: RecyclerView

    /**
     * After a visit signed out, the help centre shows the consumer who signs in help for her last
     * order, the chats and the help sections.
     */
    @Test
    fun theDrawersHelpShowsHelpForTheLastOrderAfterAVisitSignedOut() {
        val home = AppStart.openHome(AppStart.boot())
        val signedOut = AppStart.launch(AppStart.openDrawerItem(home, R.id.help)) as HelpCentreActivity
        AppStart.idleUntil { texts(signedOut.findViewById(HelpR.id.rv_help_centre)).contains("Payments") }
        signedOut.finish()
        openHelpCentre(home, "roisin.nolan@example.com", "Pasta-2026")

        val texts = texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Order number: 0003", "Trattoria Dawson", "Call Trattoria Dawson",
            "Chat with our assistant", "Chat with us", "Orders", "Payments")))
    }

    /** The help centre's article search, closed by its up arrow and opened again at once, stays open. */
    @Test
    fun theArticleSearchOpenedAgainAtOnceStaysOpen() {
        val help = AppStart.launch(AppStart.openDrawerItem(AppStart.openHome(AppStart.boot()), R.id.help)) as HelpCentreActivity
        AppStart.idleUntil { texts(help.findViewById(HelpR.id.rv_help_centre)).contains("Payments") }
        val overlay = help.findViewById<JESearchOverlay>(HelpR.id.je_search_overlay)

        shadowOf(help).clickMenuItem(HelpR.id.menu_search_article)
        overlay.getChildAt(0).performClick()
        shadowOf(help).clickMenuItem(HelpR.id.menu_search_article)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

        assertEquals(View.VISIBLE, overlay.visibility)
    }

    /** A help section lists its articles. */
    @Test
    fun aSectionListsItsArticles() {
        openHelpCentre()

        tap(list, "Payments")
        val section = AppStart.launch(shadowOf(help).nextStartedActivity) as ArticleSectionActivity
        val articles = section.findViewById<RecyclerView>(HelpR.id.rv_article_section)
        AppStart.idleUntil { texts(articles).isNotEmpty() }
        assertEquals(listOf("Paying by card or cash"), texts(articles))
    }

    /** An article of the help centre opens with its text and the actions the backend stand-in gives it. */
    @Test
    fun anArticleOpensWithItsActions() {
        val article = openArticle("Paying by card or cash")

        assertEquals("Paying by card or cash", article.findViewById<TextView>(HelpR.id.tv_article_title).text.toString())
        assertTrue(texts(article.window.decorView).toString(), texts(article.window.decorView).containsAll(listOf("Chat with us", "Email us")))
    }

    /** At 03:00, before the live chat opens at 8:00, an article offers its other actions but no chat. */
    @Test
    fun beforeTheLiveChatOpensAnArticleOffersNoChat() {
        SystemClock.setCurrentTimeMillis(java.time.Instant.parse("2026-12-16T03:00:00Z").toEpochMilli())
        val article = openArticle("Paying by card or cash")

        val texts = texts(article.window.decorView)
        assertTrue(texts.toString(), texts.contains("Email us") && !texts.contains("Chat with us"))
    }

    /** "Email us" under an article opens the support form, which files the message as a ticket. */
    @Test
    fun emailUsUnderAnArticleFilesATicket() {
        val article = openArticle("Paying by card or cash")
        val tickets = ZendeskConfig.INSTANCE.requests.size

        tap(article.window.decorView, "Email us")
        val form = AppStart.launch(shadowOf(article).nextStartedActivity) as UserInfoFormActivity
        AppStart.idleUntil { form.findViewById<EditText>(HelpR.id.et_email).text.isNotEmpty() }
        form.findViewById<EditText>(HelpR.id.et_message).setText("I was charged twice")
        form.findViewById<View>(HelpR.id.bt_send_info).performClick()
        AppStart.idleUntil { form.isFinishing }

        assertEquals(tickets + 1, ZendeskConfig.INSTANCE.requests.size)
        assertTrue(ZendeskConfig.INSTANCE.requests.last().description.startsWith("I was charged twice"))
    }

    /**
     * The help centre's assistant greets with its country's topics, answers the one tapped from the
     * help articles and a question typed after a touch on Send with the field empty (which sends nothing)
     * and, asked for an agent, hands the consumer over to live chat.
     */
    @Test
    fun theAssistantAnswersATopicAndATypedQuestionAndHandsOverToAnAgent() {
        openHelpCentre()

        tap(list, "Chat with our assistant")
        val bot = AppStart.launch(shadowOf(help).nextStartedActivity) as BotActivity
        val chat = bot.findViewById<RecyclerView>(HelpR.id.rv_bot_list)
        AppStart.idleUntil { texts(chat).contains("Paying by card or cash") }
        tap(chat, "Paying by card or cash")
        AppStart.idleUntil { texts(chat).any { it.startsWith("Paying by card or cash ") } }
        assertTrue(texts(chat).toString(), texts(chat).any { it.startsWith("Paying by card or cash ") })
        val field = bot.findViewById<EditText>(HelpR.id.et_bot_chat)
        val send = bot.findViewById<View>(HelpR.id.iv_send_message)
        touch(send)
        field.setText("Where is my order?")
        touch(send)
        AppStart.idleUntil { texts(chat).any { it.startsWith("Where is my order? ") } }
        assertTrue(texts(chat).toString(), texts(chat).any { it.startsWith("Where is my order? ") })

        field.setText("let me talk to an agent please")
        send.performClick()
        AppStart.idleUntil { bot.isFinishing }
        assertEquals(LiveChatActivity::class.java.name, shadowOf(bot).nextStartedActivity?.component?.className)
    }

    /** With no agent online, the chat started from the pre-chat form shows the offline screen, whose form takes the message as a ticket. */
    @Test
    fun withNoAgentOnlineLiveChatTakesTheMessageOnItsOfflineForm() {
        openHelpCentre()
        val tickets = ZendeskConfig.INSTANCE.requests.size

        val chat = startLiveChat("Where is my refund?")
        AppStart.idleUntil { chat.supportFragmentManager.findFragmentById(HelpR.id.chat_fragment_container) is ChatOfflineFragment }
        val offline = chat.findViewById<TextView>(HelpR.id.tv_chat_offline_message)
        assertTrue(offline.text.toString(), offline.text.startsWith("Our team is available from "))
        (offline.text as Spanned).getSpans(0, offline.text.length, ClickableSpan::class.java).single().onClick(offline)
        shadowOf(Looper.getMainLooper()).idle()
        chat.findViewById<EditText>(HelpR.id.et_message).setText("Where is my refund?")
        chat.findViewById<View>(HelpR.id.bt_send_info).performClick()
        AppStart.idleUntil { chat.isFinishing }

        assertEquals(tickets + 1, ZendeskConfig.INSTANCE.requests.size)
        assertTrue(ZendeskConfig.INSTANCE.requests.last().description.startsWith("Where is my refund?"))
    }

    /**
     * With an agent online, the message of the pre-chat form is the chat's first: the chat, brought
     * back from its notification, shows it in its log.
     */
    @Test
    fun withAnAgentOnlineTheChatLogShowsTheFirstMessage() {
        openHelpCentre()
        agentOnline(true)
        try {
            val chat = startLiveChat("Is the tiramisu vegetarian?")
            val notifications = shadowOf(chat.getSystemService(NotificationManager::class.java))
            AppStart.idleUntil { notifications.getNotification(ChatNotification.NOTIFICATION_ID) != null }

            val resumed = AppStart.launch(shadowOf(notifications.getNotification(ChatNotification.NOTIFICATION_ID).contentIntent).savedIntent)
            AppStart.idleUntil { AppStart.texts(resumed.window.decorView).contains("Is the tiramisu vegetarian?") }
            assertTrue(AppStart.texts(resumed.window.decorView).toString(), AppStart.texts(resumed.window.decorView).contains("Is the tiramisu vegetarian?"))
        } finally {
            agentOnline(false)
        }
    }

    /**
     * With an agent online, the chat started from the help centre shows its notification, which
     * brings the chat back; its end-chat action ends the chat and takes the notification away.
     */
    @Test
    fun aLiveChatShowsItsNotificationUntilEnded() {
        openHelpCentre()
        agentOnline(true)
        try {
            val chat = startLiveChat("Where is my rider?")
            val notifications = shadowOf(chat.getSystemService(NotificationManager::class.java))
            AppStart.idleUntil { notifications.getNotification(ChatNotification.NOTIFICATION_ID) != null }

            val notification = notifications.getNotification(ChatNotification.NOTIFICATION_ID)
            assertEquals("Chat with us", shadowOf(notification).contentTitle.toString())
            val resume = shadowOf(notification.contentIntent).savedIntent
            assertEquals(LiveChatActivity::class.java.name to "zopim.action.RESUME_CHAT", resume.component!!.className to resume.action)
            chat.sendBroadcast(Intent(shadowOf(notification.actions.single().actionIntent).savedIntent))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(chat.isFinishing)
            assertEquals(null, notifications.getNotification(ChatNotification.NOTIFICATION_ID))
        } finally {
            agentOnline(false)
        }
    }

    /**
     * An order push that the app receives while the help centre shows, handed on by the manifest's
     * receiver and messaging service as on a device, makes the help centre fetch the orders again.
     */
    @Test
    fun anOrderPushRefreshesTheHelpCentresOrders() {
        openHelpCentre()
        val application = help.application
        shadowOf(application).grantPermissions("com.google.android.c2dm.permission.SEND")
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(application.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "1234567890").putExtra("entityType", "order")
        // The stand-in logs each request it answers.
        fun orderRequests() = File("target/backend.log").readLines().count { it.startsWith("GET /consumer/me/orders?") }
        val before = orderRequests()

        application.sendBroadcast(push)
        AppStart.idleUntil {
            AppStart.runStartedServices(application)
            orderRequests() > before
        }

        assertTrue("${orderRequests()} order requests, $before before the push", orderRequests() > before)
        assertTrue(texts(list).contains("Order number: 0001"))
    }

    /**
     * The order help replaced by help of another length (the sign-in prompt) leaves the list showing
     * what its rows bound afresh show.
     */
    @Test
    fun personalisedHelpOfAnotherLengthLeavesNoStaleRows() {
        openHelpCentre()
        val adapter = list.adapter as HelpCentreAdapter

        adapter.setPersonalisedHelpSource(mutableListOf<HelpCentreNugget>(PersonalisedHelpLoginNugget()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val shown = texts(list)
        list.adapter = adapter
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(texts(list), shown)
    }

    /** An agent of the live chat stand-in comes online (or goes), as the chat service would report it. */
    private fun agentOnline(online: Boolean) {
        ZopimChatApi.DataSource::class.java.getDeclaredField("account").apply { isAccessible = true }
            .set(ZopimChatApi.getDataSource(), Account(if (online) Account.Status.ONLINE else Account.Status.OFFLINE))
    }

    /** The order help asks the backend stand-in for the order's status and ends when the consumer is done. */
    @Test
    fun theOrderHelpFlowStepsThrough() {
        openHelpCentre()

        tap(list, "Where is my order?")
        var flow: DialogFragment? = null
        AppStart.idleUntil {
            flow = help.supportFragmentManager.findFragmentByTag("ChApiFlowFragment") as DialogFragment?
            flow?.view?.let { texts(it).contains("Your order from Trattoria Dawson is delivered.") } ?: false
        }
        assertTrue(texts(flow!!.requireView()).toString(), texts(flow!!.requireView()).contains("Your order from Trattoria Dawson is delivered."))

        tap(flow!!.requireView(), "That's all, thanks")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(help.supportFragmentManager.findFragmentByTag("ChApiFlowFragment") == null)
    }

    private fun openHelpCentre(home: HomeActivity = AppStart.openHome(AppStart.boot()), email: String = "aoife.byrne@example.com", password: String = "Curry-2026") {
        AppStart.signInFromDrawer(home, email, password)
        help = AppStart.launch(AppStart.openDrawerItem(home, R.id.help)) as HelpCentreActivity
        list = help.findViewById(HelpR.id.rv_help_centre)
        AppStart.idleUntil { texts(list).any { it.startsWith("Order number: ") } && texts(list).contains("Chat with us") }
    }

    /** Taps "Chat with us" and starts the chat with [message] on the pre-chat form. */
    private fun startLiveChat(message: String): LiveChatActivity {
        tap(list, "Chat with us")
        val chat = AppStart.launch(shadowOf(help).nextStartedActivity) as LiveChatActivity
        AppStart.idleUntil { chat.findViewById<EditText>(HelpR.id.et_message)?.isShown == true }
        chat.findViewById<EditText>(HelpR.id.et_message).setText(message)
        chat.findViewById<View>(HelpR.id.bt_send_info).performClick()
        return chat
    }

    /** Opens the help centre's article of that title and waits for its text. */
    private fun openArticle(title: String): ArticleViewerActivity {
        openHelpCentre()
        tap(list, title)
        val article = AppStart.launch(shadowOf(help).nextStartedActivity) as ArticleViewerActivity
        val body = article.findViewById<WebView>(HelpR.id.tv_article_body)
        AppStart.idleUntil { shadowOf(body).lastLoadDataWithBaseURL != null && texts(article.window.decorView).contains("Email us") }
        return article
    }

    /** Touches the first shown view with the text (or the clickable view that holds it). */
    private fun tap(root: View, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        var view: View? = shown(root).firstOrNull { it is TextView && it.text.toString() == text }
        checkNotNull(view) { "no \"$text\" in ${texts(root)}" }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "\"$text\" takes no tap" }
        touch(view)
    }

    /**
     * Touches the view as a finger does: down and up at its centre, where its window lays it out, through
     * that window (an activity's or a dialog's).
     */
    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The views under [view], as its window lays them out. */
    private fun shown(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> =
        shown(view).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }
}
