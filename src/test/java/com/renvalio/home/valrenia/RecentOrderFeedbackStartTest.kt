/*
 * Starts home with an experiment key set to a variant, signs in from the drawer, then opens home
 * again. It waits until the feedback dialog's restaurant name is filled, then reads three of its
 * text views. Retrofit2 classes are instrumented, and an AppStart rule is applied to each test.
 */
package com.renvalio.home.valrenia

import android.widget.TextView
import com.renvalio.account.host.AppStart
import com.renvalio.home.HomeFragment
import com.renvalio.home.R
import com.renvalio.home.valrenia.view.ValreNiaDialogFragment
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the app's start, with the recent-order feedback picked on the debug screen's Optimizely
 * list: signed in with a delivery two days old, home opened again asks how its delivery time was.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class RecentOrderFeedbackStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    @Test
    fun homeAsksAboutTheLastDeliveryOfTheWeek() {
        val home = SearchStart.home("EX-XXX_feature_home_recent_order_feedback_v2" to "recent_order_feedback")
        AppStart.signInFromDrawer(home, "roisin.nolan@example.com", "Pasta-2026")

        val again = AppStart.openHome(home.application)
        // A local function, so the lookup reruns on each call. It searches every HomeFragment's
        // child manager for the dialog tagged with its simple class name and returns its view, or
        // null.
        fun dialog() = again.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
            .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag(ValreNiaDialogFragment::class.java.simpleName) }?.view
        // Idles until the restaurant name has text, since the dialog and its data appear only
        // after queued work runs.
        AppStart.idleUntil { dialog()?.findViewById<TextView>(R.id.restaurantName)?.text?.isNotEmpty() == true }

        val shown = listOf(R.id.restaurantName, R.id.orderDate, R.id.firstQuestionLabel).map { dialog()!!.findViewById<TextView>(it).text.toString() }
        // Restaurant name, order date and the first question, which uses the signed-in user's
        // first name.
        assertEquals(listOf("Trattoria Dawson", "Ordered 2 days ago", "Roisin, how was the delivery time of your last order?"), shown)
    }
}
