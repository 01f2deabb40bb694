package com.renvalio.checkout.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.renvalio.account.host.AppStart
import com.renvalio.analytics.Analytics
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.backend.LocalBackend
import com.renvalio.checkout.start.CheckoutStart
import com.renvalio.di.AppComponent
import com.renvalio.webcheckout.intl.JERateDialogFragment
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
import com.renvalio.authorization.ui.R as AccountR

/**
 * The checkout jobs from the app's start: a basket put together on a menu found from home goes to
 * checkout through the basket's checkout button (CheckoutStart).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class CheckoutStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    /**
     * In the app as built (IE): a basket from the menu over its minimum
     * order goes to checkout through the sign-in gate; the form comes filled with the consumer's contact details and address,
     * offers one continue button and no choice of payment (the web checkout takes it), and
     * sends them to the basket on continue, handing it to the web checkout. There the checkout site
     * (the test's own calls, as the site makes them with the app's token) takes the time slot, places
     * the order and pays it; its confirmation page hands the order to the app, which shows the order
     * as complete, logs the purchase and, a few seconds later, asks for a rating, as the app has been
     * in use for two weeks: its first-launch date, kept in the rating's own preferences, is set back
     * 15 days.
     */
    @Test
    fun aBasketFromTheMenuIsOrderedThroughCheckout() {
        val form = CheckoutStart.checkoutFromTheBasket("cathal.moran@example.com", "Lasagne-2026")
        val choices = listOf(R.string.checkout_form_button_continue, R.string.checkout_form_how_to_pay, R.string.checkout_form_button_card_or_cash).map(form::getString)
        assertEquals(listOf("Continue"), AppStart.texts(CheckoutStart.content(form)).filter { it in choices })
        val web = CheckoutStart.webCheckout(form)
        val filled = listOf(R.id.checkout_form_input_name, R.id.checkout_form_input_phone, R.id.checkout_form_input_address)
            .map { form.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Cathal Moran", "0873334455", "14 South Anne Street\nDublin D02 X285"), filled)

        CheckoutStart.pickTime(web, 0)
        val orderId = CheckoutStart.placeAndPay(web)
        val rating = web.getSharedPreferences("apprate_prefs", 0)
        rating.edit().putLong("date_firstlaunch", rating.getLong("date_firstlaunch", 0) - Duration.ofDays(15).toMillis()).commit()
        val tracked = (AppComponent.instance.eventLogger() as Analytics).GetMockFirebaseTracker().trackedEvents
        val earlier = tracked.size
        CheckoutStart.confirm(web, orderId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals("Order complete", web.supportActionBar!!.title)
        assertTrue(web.supportFragmentManager.findFragmentByTag(JERateDialogFragment.TAG) is JERateDialogFragment)
        fun purchase() = tracked.drop(earlier).lastOrNull { it.type == "Transaction" }
        AppStart.idleUntil { purchase() != null }
        assertEquals(orderId to 21.88, purchase()!!.data["transactionData_newTransactionId"] to purchase()!!.data["transactionData_totalAmount"])
    }

    /**
     * A mail link on the checkout site opens the mail app with the link's copy address, which
     * mail apps read as a list of addresses.
     */
    @Test
    fun aMailLinkOnTheCheckoutSiteKeepsItsCopyAddress() {
        val web = CheckoutStart.webCheckout(CheckoutStart.checkoutFromTheBasket("cathal.moran@example.com", "Lasagne-2026"))
        val view = web.findViewById<WebView>(R.id.webview)
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "mailto:help@example.com?cc=orders@example.com&subject=My%20order")

        val mail = shadowOf(web).nextStartedActivity
        assertEquals(listOf("orders@example.com"), mail.getStringArrayExtra(Intent.EXTRA_CC)?.toList())
    }

    /**
     * Roisin's password is changed on the website between basket and checkout, which ends
     * her sessions (her tokens live 30 s, so the app's next call asks for a refresh, refused). The
     * checkout's first calls then find nobody signed in and open the guest form; the guest account
     * it creates signs in with the one-time code the registration answers, and checkout goes on.
     */
    @Test
    fun aSessionEndedBeforeCheckoutGoesOnAsAGuest() {
        val checkout = CheckoutStart.checkoutFromTheBasket("roisin.kavanagh@example.com", "Chips-2026") {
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
}
