package com.renvalio.checkout.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.account.host.AppStart.laidOut
import com.renvalio.account.host.AppStart.texts
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.backend.LocalBackend
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.webcheckout.intl.JERateDialogFragment
import com.renvalio.webcheckout.intl.WebCheckoutActivity
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.renvalio.app.R as AppR
import com.renvalio.authorization.ui.R as AccountR
import com.renvalio.orders.R as OrdersR

/**
 * The checkout jobs from the app's start. Until the basket's checkout button is in the build, a
 * basket comes to checkout as the app makes one from the start: order again in order history fills
 * it on the backend stand-in and hands it to the menu's basket, and the test hands it on to checkout
 * as the basket does (CheckoutDispatcher.goToCheckoutScreenFromGlobalBasket).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class CheckoutStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    private lateinit var application: Application
    private lateinit var basketId: String

    /**
     * CH1, CH8 in the app as built (IE): the checkout form, filled with the signed-in consumer from
     * the backend stand-in, accepts the terms on continue and hands the basket to the web checkout,
     * which opens the checkout site on it with the consumer's token.
     */
    @Test
    fun aReorderedBasketGoesThroughTheFormToTheWebCheckout() {
        val checkout = checkoutFromTheStart()
        val content = checkout.findViewById<View>(R.id.checkout_form_container_content)
        AppStart.idleUntil { content.visibility == View.VISIBLE }
        assertEquals("Sam Taylor", checkout.findViewById<EditText>(R.id.checkout_form_input_name).text.toString())
        checkout.findViewById<View>(R.id.checkout_form_button_continue).performClick()

        val web = AppStart.launch(AppStart.nextStarted(checkout))
        val page = shadowOf(web.findViewById<WebView>(R.id.webview))
        assertEquals(AppComponent.instance.networkConfiguration().checkoutUrl + "/checkout?basketId=" + basketId, page.lastLoadedUrl)
        assertTrue(page.lastAdditionalHttpHeaders["Authorization"].toString(), page.lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer "))
    }

    /**
     * SH11: once the web checkout's confirmation page hands the order to the app, the app asks for a
     * rating a few seconds later, as the app has been in use for two weeks: its first-launch date,
     * kept in the rating's own preferences, is set back 15 days (the second order would do as well).
     */
    @Test
    fun aConfirmedOrderAsksForARatingTwoWeeksAfterTheFirstLaunch() {
        val checkout = checkoutFromTheStart()
        val content = checkout.findViewById<View>(R.id.checkout_form_container_content)
        AppStart.idleUntil { content.visibility == View.VISIBLE }
        checkout.findViewById<View>(R.id.checkout_form_button_continue).performClick()
        val web = AppStart.launch(AppStart.nextStarted(checkout)) as WebCheckoutActivity
        val rating = application.getSharedPreferences("apprate_prefs", 0)
        rating.edit().putLong("date_firstlaunch", rating.getLong("date_firstlaunch", 0) - Duration.ofDays(15).toMillis()).commit()

        // The confirmation page loads, and its script (the app's scraper) hands the order over.
        val page = shadowOf(web.findViewById<WebView>(R.id.webview))
        page.webViewClient.onPageFinished(web.findViewById(R.id.webview), AppComponent.instance.networkConfiguration().checkoutUrl + "/order-confirmation")
        (page.getJavascriptInterface("Android") as WebCheckoutActivity.JavaScriptInterface).setOrderInfo("<div data-order-id=\"880001\"></div>", "880001", "delivery")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(web.supportFragmentManager.findFragmentByTag(JERateDialogFragment.TAG) is JERateDialogFragment)
    }

    /**
     * AC4, AC10: Roisin's password is changed on the website between basket and checkout, which ends
     * her sessions (her tokens live 30 s, so the app's next call asks for a refresh, refused). The
     * checkout's first calls then find nobody signed in and open the guest form; the guest account
     * it creates signs in with the one-time code the registration answers, and checkout goes on.
     */
    @Test
    fun aSessionEndedBeforeCheckoutGoesOnAsAGuest() {
        val checkout = checkoutFromTheStart("roisin.kavanagh@example.com", "Chips-2026") {
            changePasswordOnTheWebsite("roisin.kavanagh@example.com", "Chips-2026", "Crisps-2027")
        }
        val login = AppStart.nextStarted(checkout)
        val guest = AppStart.launch(login) as AccountActivity
        guest.findViewById<EditText>(AccountR.id.edittext_first_name).setText("Roisin")
        guest.findViewById<EditText>(AccountR.id.edittext_last_name).setText("Guest")
        guest.findViewById<EditText>(AccountR.id.edittext_email).setText("roisin.guest@example.com")
        guest.findViewById<View>(AccountR.id.button_create_guest_account).performClick()
        AppStart.idleUntil { guest.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(guest).resultCode)

        shadowOf(checkout).receiveResult(login, Activity.RESULT_OK, null)
        val name = checkout.findViewById<EditText>(R.id.checkout_form_input_name)
        AppStart.idleUntil { name.text.isNotEmpty() }
        assertEquals("Roisin Guest", name.text.toString())
    }

    /** Signs in on the website as [email] and changes the password there. */
    private fun changePasswordOnTheWebsite(email: String, password: String, newPassword: String) {
        val client = OkHttpClient()
        val signIn = Request.Builder().url(LocalBackend.URL + "identity/connect/token").header("Authorization", "Basic d2Vic2l0ZTo=")
            .post(FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build()).build()
        val token = client.newCall(signIn).execute().use { JSONObject(it.body!!.string()).getString("access_token") }
        val change = Request.Builder().url(LocalBackend.URL + "consumer/me/changepassword").header("Authorization", "Bearer $token")
            .post(JSONObject().put("CurrentPassword", password).put("NewPassword", newPassword).toString().toRequestBody("application/json".toMediaType())).build()
        client.newCall(change).execute().use { check(it.isSuccessful) { "the website did not change the password" } }
    }

    /**
     * Signs in, orders Forno Ludgate's past order again from history and checks the new basket out;
     * [beforeCheckout] runs between the basket and the checkout.
     */
    private fun checkoutFromTheStart(
        email: String = "sam.taylor@example.com",
        password: String = "Burger-2026",
        beforeCheckout: () -> Unit = {}
    ): Activity {
        application = AppStart.boot()
        AppStart.signIn(application, email, password)
        val orders = ordersFromTheDrawer()
        val list = orders.findViewById<RecyclerView>(OrdersR.id.orders_history_recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Forno Ludgate") }.performClick()
        val details = orders.findViewById<ViewGroup>(OrdersR.id.container_fragments)
        AppStart.idleUntil { laidOut(details); texts(details).contains("Total") }
        details.findViewById<View>(OrdersR.id.order_again_button).performClick()
        val reorder = AppStart.launch(shadowOf(orders).nextStartedActivity)
        var basket: Intent? = null
        AppStart.idleUntil { AppStart.runStartedServices(application); basket = shadowOf(reorder).nextStartedActivity; basket != null }
        basketId = basket!!.getStringExtra("basket_id")!!
        beforeCheckout()

        val app = AppComponent.instance
        CheckoutDispatcher(app.featureFlagManager(), app.countryCode(), AccountDispatcher(app.authStateProvider()), app.authStateProvider())
            .goToCheckoutScreenFromGlobalBasket(reorder, CheckoutDispatcher.DispatcherData(
                basketId, "10101", 10101L, "Forno Ludgate", "12 Ludgate Hill", "London",
                "EC4M 7AN", "+44 20 7946 0101", true, 2, 16.2, 0.0, 2.49, 0.0, 18.69
            ))
        return AppStart.launch(AppStart.nextStarted(reorder))
    }

    private fun ordersFromTheDrawer(): Activity {
        val orders = AppStart.launch(AppStart.openDrawerItem(AppStart.openHome(application), AppR.id.recent_orders))
        val list = orders.findViewById<RecyclerView>(OrdersR.id.orders_history_recycler_view)
        AppStart.idleUntil { laidOut(list); texts(list).isNotEmpty() }
        return orders
    }
}
