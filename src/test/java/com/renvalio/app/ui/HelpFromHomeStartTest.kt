package com.renvalio.app.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.app.R
import com.renvalio.helpcentre.ui.article.ArticleSectionActivity
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.helpcentre.R as HelpR

/**
 * The help jobs from the app's start: a signed-in consumer opens the help centre from home's drawer,
 * with the articles and the order help of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpFromHomeStartTest {

    private lateinit var help: HelpCentreActivity
    private lateinit var list: RecyclerView
    private lateinit var jvmPlatform: Any

    /** The help centre's order history answers through Retrofit on the main thread, as on a device. */
    @Before
    fun devicePlatform() {
        jvmPlatform = AppStart.retrofitOnAndroid()
    }

    @After
    fun hostPlatform() {
        AppStart.retrofitPlatform(jvmPlatform)
    }

    /** HE1: the help centre shows help for the consumer's last order and the help sections. */
    @Test
    fun theDrawersHelpShowsHelpForTheLastOrder() {
        openHelpCentre()

        val texts = texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Order number: 0001", "Trattoria Dawson", "Call Trattoria Dawson", "Orders", "Payments")))
    }

    /** HE2: a help section lists its articles. */
    @Test
    fun aSectionListsItsArticles() {
        openHelpCentre()

        tap(list, "Payments")
        val section = AppStart.launch(shadowOf(help).nextStartedActivity) as ArticleSectionActivity
        val articles = section.findViewById<RecyclerView>(HelpR.id.rv_article_section)
        AppStart.idleUntil { texts(articles).isNotEmpty() }
        assertEquals(listOf("How do refunds work?"), texts(articles))
    }

    /** HE5: the order help asks the backend stand-in for the order's status and ends when the consumer is done. */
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

    private fun openHelpCentre() {
        val home = AppStart.openHome(AppStart.boot())
        AppStart.signInFromDrawer(home, "aoife.byrne@example.com", "Curry-2026")
        help = AppStart.launch(AppStart.openDrawerItem(home, R.id.help)) as HelpCentreActivity
        list = help.findViewById(HelpR.id.rv_help_centre)
        AppStart.idleUntil { texts(list).contains("Order number: 0001") && texts(list).contains("Chat with us") }
    }

    /** Taps the first shown view with the text (or the clickable view that holds it). */
    private fun tap(root: View, text: String) {
        var view: View? = shown(root).firstOrNull { it is TextView && it.text.toString() == text }
        checkNotNull(view) { "no \"$text\" in ${texts(root)}" }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "\"$text\" takes no tap" }.performClick()
    }

    private fun shown(view: View): List<View> {
        if (view is RecyclerView) {
            view.measure(0, 0)
            view.layout(0, 0, 1080, 1920)
        }
        return listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) } else emptyList()
    }

    private fun texts(view: View): List<String> =
        shown(view).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }
}
