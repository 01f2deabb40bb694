package com.renvalio.orders.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.renvalio.account.host.AppStart
import com.renvalio.account.host.AppStart.laidOut
import com.renvalio.account.host.AppStart.texts
import com.renvalio.backend.LocalBackend
import com.renvalio.checkout.start.CheckoutStart
import com.renvalio.di.AppComponent
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.model.OrderWrapper
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.orders.R
import com.renvalio.orders.ui.OrdersStart.open
import com.renvalio.reorder.ReorderActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.renvalio.app.R as AppR
import com.renvalio.checkout.ui.R as CheckoutR
import com.renvalio.helpcentre.R as HelpR
import com.renvalio.menu.R as MenuR

/**
 * The orders jobs from the app's start: the signed-in consumer opens orders from home's drawer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class OrdersStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    private lateinit var application: Application

    /** The past orders from the backend stand-in are listed; one opens with its receipt. */
    @Test
    fun drawerOrdersListsThePastOrdersAndOpensOneWithItsReceipt() {
        val orders = ordersFromTheDrawer()
        val list = orders.findViewById<RecyclerView>(R.id.orders_history_recycler_view)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Forno Ludgate", "Spice of Fleet Street")))

        val details = open(orders, "Forno Ludgate")
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("Garlic bread", "Total", "€18.69")))
    }

    /** A delivered order is rated from its details; the review reaches the backend stand-in. */
    @Test
    fun aDeliveredOrderIsRatedFromItsDetails() {
        val orders = ordersFromTheDrawer()
        val review = OrdersStart.rate(orders, open(orders, "Spice of Fleet Street"), "Still warm")
        assertEquals(Activity.RESULT_OK, shadowOf(review).resultCode)
    }

    /**
     * The global reorder (its experiment's variant picked on the debug screen): order again from
     * an order's details opens the newer reorder screen, which fills a basket on the stand-in; the
     * menu opens on it with the order's items, priced without the first-order offer Aoife had on that
     * order (€22.00 and €2.50 delivery). (The legacy reorder: the issue-10 test below.)
     */
    @Test
    fun theGlobalReorderOpensTheMenuOnTheNewBasket() {
        application = AppStart.boot("EX-XXX_feature_global_reorder" to "global_reorder")
        AppStart.signIn(application, "aoife.byrne@example.com", "Curry-2026")
        val orders = OrdersStart.ordersFromTheDrawer(application)
        val (reorder, menu) = OrdersStart.orderAgain(application, orders, open(orders, "Trattoria Dawson"))
        assertTrue(reorder.javaClass.name, reorder is ReorderActivity)

        val basket = OrdersStart.reorderedBasket(AppStart.launch(menu) as MenuActivity, "Margherita", "Cola")
        assertTrue(texts(basket).toString(), texts(basket).containsAll(listOf("Margherita", "Cola", "€22.00", "€2.50", "€24.50")))
    }

    /**
     * A basket from the menu goes through checkout; the checkout site places it for a later
     * time slot and pays it (the test's own calls, as the site makes them with the app's token), and the
     * confirmation hands the order to the app. Order history lists it on the day it was placed, due at
     * the slot picked, and opens it with its receipt and that time;
     * Aisling's orders are delivered once paid (her status steps), so it is rated at once, then
     * ordered again (the legacy reorder): the menu opens its basket with its items, priced without
     * the first-order offer, whose checkout button opens checkout. Placed and paid, that second order
     * keeps the basket's sums in order history and its details.
     */
    @Test
    fun anOrderPlacedThroughCheckoutIsRatedAndOrderedAgain() {
        val web = CheckoutStart.webCheckout(CheckoutStart.checkoutFromTheBasket("aisling.ward@example.com", "Risotto-2026"))
        val slot = LocalDateTime.parse(CheckoutStart.pickTime(web, 1))
        val orderId = CheckoutStart.placeAndPay(web)
        CheckoutStart.confirm(web, orderId)

        application = web.application
        val orders = OrdersStart.ordersFromTheDrawer(application)
        val listed = texts(orders.findViewById(R.id.orders_history_recycler_view))
        assertTrue(listed.toString(), listed.contains(slot.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US))))
        val details = open(orders, "Trattoria Dawson")
        val due = "Delivered " + slot.format(DateTimeFormatter.ofPattern("EEEE M/d/yy 'at' h:mm a", Locale.US))
        val receipt = listOf(due, orderId.takeLast(4), "Margherita, 12\"", "+ Olives", "Pepperoni, 10\"", "Total", "€21.88", "Card")
        AppStart.idleUntil { laidOut(details); texts(details).containsAll(receipt) }
        val shown = texts(details)
        assertTrue(shown.toString(), shown.containsAll(receipt))

        assertEquals(Activity.RESULT_OK, shadowOf(OrdersStart.rate(orders, details, "As good as ever")).resultCode)

        val again = AppStart.launch(OrdersStart.orderAgain(application, orders, details).second) as MenuActivity
        val basket = OrdersStart.reorderedBasket(again, "Margherita", "Pepperoni")
        assertTrue(texts(basket).toString(), texts(basket).containsAll(listOf("Margherita", "Pepperoni", "€22.80", "€2.50", "€25.30")))
        basket.findViewById<View>(MenuR.id.checkoutButton).performClick()
        val checkoutAgain = AppStart.launch(AppStart.nextStarted(again))
        AppStart.idleUntil { checkoutAgain.findViewById<View>(CheckoutR.id.checkout_form_container_content).visibility == View.VISIBLE }
        assertEquals("Aisling Ward", checkoutAgain.findViewById<TextView>(CheckoutR.id.checkout_form_input_name).text.toString())

        val webAgain = CheckoutStart.webCheckout(checkoutAgain)
        CheckoutStart.pickTime(webAgain, 0)
        val againId = CheckoutStart.placeAndPay(webAgain)
        CheckoutStart.confirm(webAgain, againId)
        val ordersAgain = OrdersStart.ordersFromTheDrawer(application)
        val listedAgain = texts(ordersAgain.findViewById(R.id.orders_history_recycler_view))
        assertTrue(listedAgain.toString(), listedAgain.contains("€25.30 · 2 items"))
        val placed = open(ordersAgain, "Trattoria Dawson")
        AppStart.idleUntil { laidOut(placed); texts(placed).contains(againId.takeLast(4)) }
        assertTrue(texts(placed).toString(), texts(placed).containsAll(listOf(againId.takeLast(4), "Total", "€25.30")))
    }

    /** Help in an order's details opens the help centre on that order. */
    @Test
    fun helpFromOrderDetailsOpensTheHelpCentreOnTheOrder() {
        val orders = ordersFromTheDrawer()
        open(orders, "Forno Ludgate").findViewById<View>(R.id.button_helpcentre).performClick()

        val help = AppStart.launch(AppStart.nextStarted(orders))
        val order = help.intent.getParcelableExtra<OrderWrapper>(HelpCentreIntentCreator.EXTRA_ORDER)!!
        assertEquals("740001" to "Forno Ludgate", order.orderId to order.restaurantName)
        assertTrue(help.javaClass.simpleName, help is HelpCentreActivity)
    }

    /** Help in an order's details lists the backend stand-in's help for that order; calling the restaurant dials it. */
    @Test
    fun helpInAnOrdersDetailsCallsItsRestaurant() {
        val orders = ordersFromTheDrawer()
        val details = open(orders, "Forno Ludgate")
        details.findViewById<View>(HelpR.id.label_can_we_help).performClick()
        AppStart.idleUntil { laidOut(details); shown(details, "Call Forno Ludgate") != null }
        shown(details, "Call Forno Ludgate")!!.performClick()

        val dial = shadowOf(orders).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+44 20 7946 0101", dial.action to dial.dataString)
    }

    /**
     * Order history follows an active order's live status: the order paid on the checkout site
     * (the test's own call, as the site makes it) moves on in the list when its next status comes over
     * the order's PubNub channel, which the backend stand-in serves.
     */
    @Test
    fun historyFollowsAnActiveOrdersLiveStatus() {
        application = AppStart.boot()
        AppStart.signIn(application, "ciara.walsh@example.com", "Tikka-2026")
        payOnTheCheckoutSite("850001")
        val route = AppStart.resolved(AppStart.openDrawerItem(AppStart.openHome(application), AppR.id.recent_orders))
        val screen = Robolectric.buildActivity(Class.forName(route.component!!.className).asSubclass(Activity::class.java), route).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.orders_history_recycler_view)
        AppStart.idleUntil { laidOut(list); texts(list).contains("Camden Curry House") }
        val placed = texts(list)
        assertTrue(placed.toString(), placed.contains("Placed"))

        // The restaurant accepts it 20 s after payment (the data set's status steps).
        var now = placed
        for (wait in 1..600) {
            shadowOf(Looper.getMainLooper()).idle()
            laidOut(list)
            now = texts(list)
            if (now.any { it.startsWith("Arriving at") }) break
            Thread.sleep(50)
        }
        // Leaving the screen ends the subscription.
        screen.pause().stop().destroy()
        assertTrue("$placed -> $now", now.any { it.startsWith("Arriving at") })
    }

    /** Home shows the signed-in consumer's recent orders in a carousel; a tile opens that order's details. */
    @Test
    fun homesRecentOrdersCarouselOpensAnOrder() {
        application = AppStart.boot()
        AppStart.signIn(application, "sam.taylor@example.com", "Burger-2026")
        val home = AppStart.openHome(application)
        var carousel: RecyclerView? = null
        AppStart.idleUntil {
            laidOut(home.window.decorView as ViewGroup)
            carousel = home.findViewById(R.id.orders_carousel)
            carousel?.let { texts(it).contains("Spice of Fleet Street") } ?: false
        }
        val tiles = carousel!!
        assertTrue(texts(tiles).toString(), texts(tiles).containsAll(listOf("Forno Ludgate", "Spice of Fleet Street")))

        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { texts(it).contains("Forno Ludgate") }
            .findViewById<View>(R.id.wider_order_tile).performClick()
        val details = AppStart.launch(AppStart.nextStarted(home))
        val container = details.findViewById<ViewGroup>(R.id.container_fragments)
        AppStart.idleUntil { laidOut(container); texts(container).contains("Total") }
        assertTrue(texts(container).toString(), texts(container).containsAll(listOf("Garlic bread", "€18.69")))
    }

    /** A consumer with no orders gets no "Order again" heading on home once their history has loaded. */
    @Test
    fun homeHasNoOrdersRowWithoutOrders() {
        application = AppStart.boot()
        AppStart.signIn(application, "cathal.moran@example.com", "Lasagne-2026")
        val home = AppStart.openHome(application)
        val screen = home.window.decorView as ViewGroup
        AppStart.idleUntil { laidOut(screen); texts(screen).contains("Popular cuisines near you") }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        laidOut(screen)
        assertTrue(texts(screen).toString(), "Order again" !in texts(screen))
    }

    /**
     * The details of an order on its way show its courier on the map, between the restaurant and
     * the door, where the backend stand-in's tracking channel puts it (the device has Play services;
     * the map is a stand-in that keeps its markers).
     */
    @Test
    @Config(shadows = [MapStandIn::class, MapStandIn.PlayServices::class],
        instrumentedPackages = ["retrofit2", "com.google.android.gms.maps", "com.google.android.gms.common"])
    fun anOrderOnItsWayShowsItsCourierOnTheMap() {
        application = AppStart.boot()
        AppStart.signIn(application, "dara.nolan@example.com", "Wrap-2026")
        payOnTheCheckoutSite("860001")
        val orders = AppStart.launch(AppStart.openDrawerItem(AppStart.openHome(application), AppR.id.recent_orders))
        val list = orders.findViewById<RecyclerView>(R.id.orders_history_recycler_view)
        AppStart.idleUntil { laidOut(list); texts(list).contains("Grafton Burger Bar") }
        MapStandIn.PlayServices.present = true
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Grafton Burger Bar") }.performClick()

        // The status bar posts itself until its rows are laid out: the screen is laid out between
        // the main thread's tasks, as a device's frames would, while the clock runs on.
        val restaurant = LatLng(53.3419, -6.2597)
        val door = LatLng(53.3341, -6.2631)
        fun onTheWay(at: LatLng?) = at != null && at.latitude < restaurant.latitude && at.latitude > door.latitude &&
            at.longitude < restaurant.longitude && at.longitude > door.longitude
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 20_000
        while (MapStandIn.markers.none { onTheWay(it[0]) } && System.currentTimeMillis() < until) {
            laidOut(orders.window.decorView as ViewGroup)
            if (!looper.isIdle) looper.runOneTask() else { Thread.sleep(10); ShadowSystemClock.advanceBy(Duration.ofMillis(10)) }
        }
        val markers = MapStandIn.markers.map { it[0] }
        assertTrue(markers.toString(), markers.containsAll(listOf(restaurant, door)) && markers.any(::onTheWay))
    }

    /**
     * The details of an order in flight placed today ask to follow it by push; agreeing turns
     * the consumer's order-update pushes on at the backend stand-in.
     */
    @Test
    fun anOrderInFlightAsksToFollowItByPush() {
        application = AppStart.boot()
        AppStart.signIn(application, "eimear.quinn@example.com", "Pizza-2026")
        val orders = AppStart.launch(AppStart.openDrawerItem(AppStart.openHome(application), AppR.id.recent_orders))
        val list = orders.findViewById<RecyclerView>(R.id.orders_history_recycler_view)
        AppStart.idleUntil { laidOut(list); texts(list).contains("Trattoria Dawson") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Trattoria Dawson") }.performClick()

        AppStart.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.idleUntil { orderUpdatesByPush() }
        assertTrue(orderUpdatesByPush())
    }

    /** Whether the signed-in consumer gets order updates by push, as the backend stand-in keeps it. */
    private fun orderUpdatesByPush(): Boolean {
        val token = AppComponent.instance.authStateProvider().peekAuthToken()
        OkHttpClient().newCall(Request.Builder().url(LocalBackend.URL + "consumer/me/communication-preferences")
            .header("Authorization", "Bearer $token").build()).execute().use {
            val preferences = JsonParser.parseString(it.body!!.string()).asJsonObject
            return preferences.getAsJsonObject("transactional").getAsJsonObject("channel").get("push").asBoolean
        }
    }

    /** Pays the order as the checkout site does, with the signed-in consumer's token. */
    private fun payOnTheCheckoutSite(orderId: String) {
        val token = AppComponent.instance.authStateProvider().peekAuthToken()
        OkHttpClient().newCall(Request.Builder().url(LocalBackend.URL + "payment/checkout/ie/orders/$orderId")
            .header("Authorization", "Bearer $token")
            .post("""{"paymentOptionType":"Card","action":{}}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().use { check(it.isSuccessful) { "the checkout site could not pay order $orderId" } }
    }

    private fun ordersFromTheDrawer(): Activity {
        application = AppStart.boot()
        AppStart.signIn(application, "sam.taylor@example.com", "Burger-2026")
        return OrdersStart.ordersFromTheDrawer(application)
    }

    /** The shown view with the text, if any. */
    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
