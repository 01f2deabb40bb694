package com.renvalio.offers.ui.contentcards

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appboy.Appboy
import com.appboy.models.cards.TextAnnouncementCard
import com.renvalio.account.host.AppStart
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.offers.R
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** SE23 from the app's start: home's drawer -> offers, where a signed-out user's login card leads to login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OffersStartTest {

    @Test
    fun theLoginCardOnTheOffersListOpensTheLoginScreen() {
        val home = SearchStart.home()
        val card = TextAnnouncementCard("login-card", null, mapOf("type" to "login_card", "button_1" to "Log in"),
            "Log in to see your offers", "Your vouchers and offers show here.")
        Appboy.getInstance(home).addContentCard(card)
        try {
            val offers = AppStart.launch(AppStart.openDrawerItem(home, com.renvalio.app.R.id.offers))
            val list = offers.findViewById<RecyclerView>(R.id.com_appboy_content_cards_recycler)
            AppStart.idleUntil { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
            val row = SearchStart.laidOut(list).getChildAt(0)
            assertEquals("Log in to see your offers", row.findViewById<TextView>(R.id.offers_no_cards_title).text.toString())

            val now = SystemClock.uptimeMillis()
            row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))

            assertEquals(AccountActivity::class.java.name, AppStart.resolved(shadowOf(offers).nextStartedActivity).component!!.className)
        } finally {
            card.setIsDismissed(true)
        }
    }
}
