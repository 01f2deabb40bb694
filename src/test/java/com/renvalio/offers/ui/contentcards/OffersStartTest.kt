/*
 * Starts the app with content cards added to the Appboy instance and follows them through the UI,
 * both on the offers list opened from home's drawer and on the home feed's banner. Each test wraps
 * its work in withCard, which adds the cards first and dismisses them afterwards. firstRow waits
 * for the cards list to fill, and tap clicks a row through touch events. Screens opened by a tap
 * are read from the next started activity's intent.
 */
package com.renvalio.offers.ui.contentcards

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appboy.Appboy
import com.appboy.models.cards.Card
import com.appboy.models.cards.TextAnnouncementCard
import com.renvalio.account.host.AppStart
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.offers.R
import com.renvalio.offers.ui.OfferListActivity
import com.renvalio.offers.ui.terms.TermsAndConditionsActivity
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The offers from the app's start: home's drawer -> offers, and home's banner that leads there. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OffersStartTest {

    /** A signed-out user's login card leads to login. */
    @Test
    fun theLoginCardOnTheOffersListOpensTheLoginScreen() {
        val home = SearchStart.home()
        // The card is added before the offers screen opens, so the list can show it on its first
        // load.
        withCard(home, TextAnnouncementCard("login-card", null, mapOf("type" to "login_card", "button_1" to "Log in"),
            "Log in to see your offers", "Your vouchers and offers show here.")) {
            val offers = AppStart.launch(AppStart.openDrawerItem(home, com.renvalio.app.R.id.offers))
            val row = firstRow(offers)
            assertEquals("Log in to see your offers", row.findViewById<TextView>(R.id.offers_no_cards_title).text.toString())

            tap(row)

            // The login screen is checked by the resolved component's class name rather than by
            // launching it.
            assertEquals(AccountActivity::class.java.name, AppStart.resolved(shadowOf(offers).nextStartedActivity).component!!.className)
        }
    }

    /** The offers' terms card opens the terms page its link names. */
    @Test
    fun theTermsCardOnTheOffersListOpensTheTerms() {
        val home = SearchStart.home()
        val terms = "https://www.renvalio.example/offers-terms"
        // The card's URL is the page the terms screen is expected to load.
        withCard(home, TextAnnouncementCard("terms-card", terms, mapOf("type" to "terms_and_conditions"),
            "Offer terms", "Offers can't be combined.")) {
            val offers = AppStart.launch(AppStart.openDrawerItem(home, com.renvalio.app.R.id.offers))

            tap(firstRow(offers))

            // Launching the started intent lets the test read the web view's last loaded URL from
            // its shadow.
            val page = AppStart.launch(shadowOf(offers).nextStartedActivity) as TermsAndConditionsActivity
            assertEquals(terms, shadowOf(page.findViewById<android.webkit.WebView>(R.id.termsAndConditionsWv)).lastLoadedUrl)
        }
    }

    /**
     * Signed in, with a home promotion and an offer among the cards, home's feed holds the
     * promotion and the view-offers banner, which opens the offers list.
     */
    @Test
    fun homesPromotionsAndViewOffersBannerLeadToTheOffers() {
        // Home is started with the two experiment pairs that the banner and the promotion are
        // shown under.
        val home = SearchStart.home("EX-XXX_feature_home_offer_banner" to "home_offer_banner", "EX-XXX_feature_home_promotion_intl" to "home_promotion")
        withCard(home, TextAnnouncementCard("voucher-card", null, mapOf("type" to "voucher", "voucher_code" to "WELCOME5"),
            "€5 off your next order", "Use it by Sunday."),
            TextAnnouncementCard("promotion-card", null, mapOf("type" to "home_promotion_1"), "Pizza week", "Two for one on Tuesdays")) {
            // Sign-in happens after the cards are added. Home is then reopened so its feed is
            // built for the signed-in user.
            AppStart.signInFromDrawer(home, "aoife.byrne@example.com", "Curry-2026")
            // As the app is opened again.
            val again = AppStart.openHome(home.application)
            val feed = again.findViewById<RecyclerView>(com.renvalio.home.R.id.recyclerView)
            var banner: View? = null
            // Each check lays out the feed again and searches for the banner anew, so the wait
            // ends as soon as a bound row holds it.
            AppStart.idleUntil { banner = SearchStart.laidOut(feed).findViewById(R.id.view_offers_button); banner != null }
            // The feed's texts serve as the failure message, so a miss shows what the feed
            // actually held.
            assertTrue(AppStart.texts(feed).toString(), AppStart.texts(feed).contains("Pizza week"))

            banner!!.performClick()

            assertEquals(OfferListActivity::class.java.name, AppStart.resolved(AppStart.nextStarted(again)).component!!.className)
        }
    }

    /**
     * Dismissing the cards in finally keeps them from reaching later tests, even when an assertion
     * fails.
     */
    private fun withCard(activity: Activity, vararg cards: Card, test: () -> Unit) {
        cards.forEach { Appboy.getInstance(activity).addContentCard(it) }
        try {
            test()
        } finally {
            cards.forEach { it.setIsDismissed(true) }
        }
    }

    private fun firstRow(offers: Activity): View {
        val list = offers.findViewById<RecyclerView>(R.id.com_appboy_content_cards_recycler)
        // Waits until the list is visible and its adapter has at least one row; a missing adapter
        // counts as empty.
        AppStart.idleUntil { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
        return SearchStart.laidOut(list).getChildAt(0)
    }

    private fun tap(row: View) {
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same instant and point make a tap through the row's own touch
        // handling rather than performClick.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
