package com.renvalio.checkout.start

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.renvalio.account.host.AppStart
import com.renvalio.backend.LocalBackend
import com.renvalio.checkout.ui.R
import com.renvalio.di.AppComponent
import com.renvalio.menu.start.MenuStart
import com.renvalio.webcheckout.intl.WebCheckoutActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import com.renvalio.menu.R as MenuR

/**
 * Checkout as a user reaches it: two pizzas from Trattoria Dawson's menu (over its minimum order),
 * the basket's checkout button, the sign-in it asks for, the checkout form and the web checkout; and
 * the checkout site in the web checkout, which the tests play on the backend stand-in with the calls
 * the site makes, carrying the token the app opened it with.
 */
object CheckoutStart {

    /**
     * Puts two pizzas from Trattoria Dawson's menu in the basket and taps its checkout button, which
     * asks [email] to sign in first, and returns the checkout it opens; [beforeCheckout] runs between
     * the sign-in and the checkout. [debugVariants] as in MenuStart.menuFromResults.
     */
    fun checkoutFromTheBasket(email: String, password: String, vararg debugVariants: Pair<String, String>, beforeCheckout: () -> Unit = {}): Activity {
        val menu = MenuStart.menuFromResults("Trattoria Dawson", *debugVariants)
        val pizzas = MenuStart.category(menu, "Pizzas")
        MenuStart.addToBasket(menu, pizzas, "Margherita", "12\"", "Olives")
        MenuStart.addToBasket(menu, pizzas, "Pepperoni", "10\"")
        MenuStart.basket(menu, pizzas).requireView().findViewById<View>(MenuR.id.checkoutButton).performClick()
        val login = AppStart.launch(AppStart.nextStarted(menu))
        AppStart.logIn(login, email, password)
        val checkout = AppStart.nextStarted(login)
        beforeCheckout()
        return AppStart.launch(checkout)
    }

    /** Waits for the checkout form's content and returns it. */
    fun content(form: Activity): View {
        val content = form.findViewById<View>(R.id.checkout_form_container_content)
        AppStart.idleUntil { content.visibility == View.VISIBLE }
        return content
    }

    /** Waits for the checkout form's content, taps continue and returns the web checkout it opens. */
    fun webCheckout(form: Activity): WebCheckoutActivity {
        content(form)
        form.findViewById<View>(R.id.checkout_form_button_continue).performClick()
        return AppStart.launch(AppStart.nextStarted(form)) as WebCheckoutActivity
    }

    /** The basket the web checkout opened the checkout site on. */
    fun basketId(web: WebCheckoutActivity): String =
        Uri.parse(shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl).getQueryParameter("basketId")!!

    /** A call of the checkout site to the backend stand-in: a GET without [body]. */
    fun onTheSite(web: WebCheckoutActivity, path: String, body: JSONObject? = null): JSONObject {
        val page = shadowOf(web.findViewById<WebView>(R.id.webview))
        val request = Request.Builder().url(LocalBackend.URL + path).header("Authorization", page.lastAdditionalHttpHeaders["Authorization"]!!)
        body?.let { request.post(it.toString().toRequestBody("application/json".toMediaType())) }
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** As the checkout site does: picks the basket's time slot [index] (the first, as soon as possible) and returns it. */
    fun pickTime(web: WebCheckoutActivity, index: Int): String {
        val basket = basketId(web)
        val slot = onTheSite(web, "baskets/$basket/fulfilmenttimeslots").getJSONArray("Times").getString(index)
        val time = onTheSite(web, "consumers/me/ie/baskets/$basket/ordertime", JSONObject().put("DateTime", slot).put("Asap", index == 0))
        check(time.getBoolean("isOrderable")) { "the checkout site could not order for $slot" }
        return slot
    }

    /** As the checkout site does: places the web checkout's basket as an order, pays it by card and returns its id. */
    fun placeAndPay(web: WebCheckoutActivity): String {
        val orderId = onTheSite(web, "applications/consumerorders/ie", JSONObject().put("basketId", basketId(web))).getString("orderId")
        val paid = onTheSite(web, "payment/checkout/ie/orders/$orderId", JSONObject().put("paymentOptionType", "Card").put("action", JSONObject()))
        check(paid.getInt("result") == 20000) { "the checkout site could not pay order $orderId: $paid" }
        return orderId
    }

    /**
     * The checkout site's confirmation page of [orderId] loads in the web checkout, and its script
     * (the app's scraper) hands the order to the app.
     */
    fun confirm(web: WebCheckoutActivity, orderId: String) {
        val view = web.findViewById<WebView>(R.id.webview)
        val page = shadowOf(view)
        page.webViewClient.onPageFinished(view, AppComponent.instance.networkConfiguration().checkoutUrl + "/order-confirmation")
        (page.getJavascriptInterface("Android") as WebCheckoutActivity.JavaScriptInterface)
            .setOrderInfo("<div data-order-id=\"$orderId\"></div>", orderId, "delivery")
        shadowOf(Looper.getMainLooper()).idle()
    }
}
