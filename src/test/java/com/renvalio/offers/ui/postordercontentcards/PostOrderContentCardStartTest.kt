package com.renvalio.offers.ui.postordercontentcards

import android.view.View
import android.webkit.WebView
import com.appboy.Appboy
import com.appboy.models.cards.TextAnnouncementCard
import com.renvalio.account.host.AppStart
import com.renvalio.checkout.start.CheckoutStart
import com.renvalio.di.AppComponent
import com.renvalio.offers.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.checkout.ui.R as CheckoutR

/**
 * From the app's start: a basket of Trattoria Dawson's checked out by Fionn through the web
 * checkout, whose site (the test's calls, CheckoutStart's) places and pays the order and then goes
 * to its confirmation page: the app's order confirmation shows the post-order content card Braze
 * holds (the IE post-order card feature on through the debug screen's variant).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class PostOrderContentCardStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    @Test
    fun theOrderConfirmationShowsThePostOrderCard() {
        val web = CheckoutStart.webCheckout(CheckoutStart.checkoutFromTheBasket("fionn.brady@example.com", "Crumble-2026",
            "EX-XXX_feature_post_order_promotion_card_ie" to "post_order_promotion_card"))
        val webView = web.findViewById<WebView>(CheckoutR.id.webview)
        val orderId = CheckoutStart.placeAndPay(web)
        val card = TextAnnouncementCard("post-order-card", null,
            mapOf("type" to "post_order_content_card", "headline" to "Thanks, Fionn!", "button_1" to "See offers"),
            "Hungry again?", "10% off your next order this week")
        Appboy.getInstance(web).addContentCard(card)
        try {
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, AppComponent.instance.networkConfiguration().checkoutUrl + "/order-confirmation/" + orderId)

            val confirmation = AppStart.launch(AppStart.nextStarted(web))
            val shown = confirmation.findViewById<View>(R.id.order_promotion_card)
            AppStart.idleUntil { shown.visibility == View.VISIBLE && AppStart.texts(shown).contains("Hungry again?") }

            assertTrue(AppStart.texts(shown).toString(), AppStart.texts(shown).containsAll(listOf("Thanks, Fionn!", "Hungry again?", "See offers")))
        } finally {
            card.setIsDismissed(true)
        }
    }
}
