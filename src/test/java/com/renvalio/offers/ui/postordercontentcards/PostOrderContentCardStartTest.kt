package com.renvalio.offers.ui.postordercontentcards

import android.view.View
import android.webkit.WebView
import com.appboy.Appboy
import com.appboy.models.cards.TextAnnouncementCard
import com.renvalio.account.host.AppStart
import com.renvalio.backend.LocalBackend
import com.renvalio.di.AppComponent
import com.renvalio.menu.R as MenuR
import com.renvalio.menu.start.MenuStart
import com.renvalio.offers.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
 * SE26 from the app's start: a basket of Trattoria Dawson's checked out by Fionn through the web
 * checkout, whose site (the test's calls, as CheckoutStartTest makes them) places and pays the order
 * and then goes to its confirmation page: the app's order confirmation shows the post-order content
 * card Braze holds (the IE post-order card feature on through the debug screen's variant).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class PostOrderContentCardStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    @Test
    fun theOrderConfirmationShowsThePostOrderCard() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson", "EX-XXX_feature_post_order_promotion_card_ie" to "post_order_promotion_card")
        val pizzas = MenuStart.category(menu, "Pizzas")
        MenuStart.addToBasket(menu, pizzas, "Margherita", "12\"", "Olives")
        MenuStart.addToBasket(menu, pizzas, "Pepperoni", "10\"")
        MenuStart.basket(menu, pizzas).requireView().findViewById<View>(MenuR.id.checkoutButton).performClick()
        val login = AppStart.launch(AppStart.nextStarted(menu))
        AppStart.logIn(login, "fionn.brady@example.com", "Crumble-2026")
        val form = AppStart.launch(AppStart.nextStarted(login))
        AppStart.idleUntil { form.findViewById<View>(CheckoutR.id.checkout_form_container_content).visibility == View.VISIBLE }
        form.findViewById<View>(CheckoutR.id.checkout_form_button_continue).performClick()
        val web = AppStart.launch(AppStart.nextStarted(form))
        val webView = web.findViewById<WebView>(CheckoutR.id.webview)
        val page = shadowOf(webView)

        val site = OkHttpClient()
        fun call(path: String, body: JSONObject) = site.newCall(Request.Builder().url(LocalBackend.URL + path)
            .header("Authorization", page.lastAdditionalHttpHeaders["Authorization"]!!)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().use { JSONObject(it.body!!.string()) }
        val basketId = page.lastLoadedUrl.substringAfter("basketId=")
        val orderId = call("applications/consumerorders/ie", JSONObject().put("basketId", basketId)).getString("orderId")
        call("payment/checkout/ie/orders/$orderId", JSONObject().put("paymentOptionType", "Card").put("action", JSONObject()))
        val card = TextAnnouncementCard("post-order-card", null,
            mapOf("type" to "post_order_content_card", "headline" to "Thanks, Fionn!", "button_1" to "See offers"),
            "Hungry again?", "10% off your next order this week")
        Appboy.getInstance(web).addContentCard(card)
        try {
            page.webViewClient.shouldOverrideUrlLoading(webView, AppComponent.instance.networkConfiguration().checkoutUrl + "/order-confirmation/" + orderId)

            val confirmation = AppStart.launch(AppStart.nextStarted(web))
            val shown = confirmation.findViewById<View>(R.id.order_promotion_card)
            AppStart.idleUntil { shown.visibility == View.VISIBLE && AppStart.texts(shown).contains("Hungry again?") }

            assertTrue(AppStart.texts(shown).toString(), AppStart.texts(shown).containsAll(listOf("Thanks, Fionn!", "Hungry again?", "See offers")))
        } finally {
            card.setIsDismissed(true)
        }
    }
}
