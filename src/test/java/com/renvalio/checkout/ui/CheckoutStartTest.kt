package com.renvalio.checkout.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.account.host.AppStart.laidOut
import com.renvalio.account.host.AppStart.texts
import com.renvalio.di.AppComponent
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.menu.viewmodel.MenuViewModel
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.dispatcher.CheckoutDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.app.R as AppR
import com.renvalio.menu.R as MenuR
import com.renvalio.orders.R as OrdersR

/**
 * The checkout jobs from the app's start: order again in order history fills a basket on the
 * backend stand-in and opens it in the menu's basket, whose checkout button opens checkout.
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
        assertEquals("Aoife Byrne", checkout.findViewById<EditText>(R.id.checkout_form_input_name).text.toString())
        checkout.findViewById<View>(R.id.checkout_form_button_continue).performClick()

        val web = AppStart.launch(AppStart.nextStarted(checkout))
        val page = shadowOf(web.findViewById<WebView>(R.id.webview))
        assertEquals(AppComponent.instance.networkConfiguration().checkoutUrl + "/checkout?basketId=" + basketId, page.lastLoadedUrl)
        assertTrue(page.lastAdditionalHttpHeaders["Authorization"].toString(), page.lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer "))
    }

    /** Signs in, orders Trattoria Dawson's past order again from history and checks the new basket out. */
    private fun checkoutFromTheStart(): Activity {
        application = AppStart.boot()
        AppStart.signIn(application, "aoife.byrne@example.com", "Curry-2026")
        val orders = ordersFromTheDrawer()
        val list = orders.findViewById<RecyclerView>(OrdersR.id.orders_history_recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Trattoria Dawson") }.performClick()
        val details = orders.findViewById<ViewGroup>(OrdersR.id.container_fragments)
        AppStart.idleUntil { laidOut(details); texts(details).contains("Total") }
        details.findViewById<View>(OrdersR.id.order_again_button).performClick()
        val reorder = AppStart.launch(shadowOf(orders).nextStartedActivity)
        var basket: Intent? = null
        AppStart.idleUntil { AppStart.runStartedServices(application); basket = shadowOf(reorder).nextStartedActivity; basket != null }
        basketId = basket!!.getStringExtra("basket_id")!!

        // The basket opens at once, and shows the reordered basket once the menu behind it is in.
        val menu = AppStart.launch(basket!!) as MenuActivity
        val model = ViewModelProvider(menu, menu.defaultViewModelProviderFactory)[MenuViewModel::class.java]
        AppStart.idleUntil { model.getDisplayMenuData().value != null && model.getDisplayBasketData().value != null }
        menu.findViewById<View>(MenuR.id.checkoutButton).performClick()
        return AppStart.launch(AppStart.nextStarted(menu))
    }

    private fun ordersFromTheDrawer(): Activity {
        val orders = AppStart.launch(AppStart.openDrawerItem(AppStart.openHome(application), AppR.id.recent_orders))
        val list = orders.findViewById<RecyclerView>(OrdersR.id.orders_history_recycler_view)
        AppStart.idleUntil { laidOut(list); texts(list).isNotEmpty() }
        return orders
    }
}
