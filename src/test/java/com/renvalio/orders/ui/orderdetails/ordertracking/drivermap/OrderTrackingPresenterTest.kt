/*
 * Drives OrderTrackingPresenter against a recording view and a recording location provider and
 * checks the exact order of the calls it makes. Both write to the shared calls list, the view as
 * method name plus arguments and the provider as short labels, so one list shows how map set-up,
 * subscription, positions and delivery interleave. The presenter gets fixed restaurant and
 * customer positions and the tracking channel "tracking-order-1", which the expected initialize
 * call names.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.drivermap

import android.app.Application
import app.order.Order
import app.order.Status
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.renvalio.analytics.EventLogger
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.ResponseWithHeaders
import com.renvalio.logging.CrashLogger
import com.renvalio.orders.config.CountryOrdersConfig
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationListener
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.PubNubProviderState
import com.renvalio.orders.utils.MapIconUtility
import java.lang.reflect.Proxy
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The driver map follows the courier's positions until the order is delivered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderTrackingPresenterTest {

    /**
     * The single log that the view proxy, the provider and the tests' own markers all append to,
     * in call order.
     */
    private val calls = mutableListOf<String>()

    /**
     * Logs each view call as its name with its arguments joined in parentheses, e.g.
     * "setCamera(...)" with the LatLng's text; a call with no arguments is logged by name alone.
     */
    private val view = Proxy.newProxyInstance(
        OrderTrackingView::class.java.classLoader, arrayOf(OrderTrackingView::class.java)
    ) { _, method, args ->
        calls.add(method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: ""))
        // Boolean view methods answer true and all others return null.
        if (method.returnType == Boolean::class.javaPrimitiveType) true else null
    } as OrderTrackingView

    /**
     * Only initialize, subscribe and unsubscribe leave a trace; initialize logs the channel but
     * not its cipher key.
     */
    private val driverLocationProvider = object : DriverLocationProvider {
        override fun initialize(channel: String?, channelCipherKey: String?) { calls.add("initialize($channel)") }
        override fun updateOrder(order: Order) {}
        override fun setLocationListener(locationListener: DriverLocationListener?) {}
        override fun subscribe(locationListener: DriverLocationListener?) { calls.add("subscribe") }
        override fun unsubscribe() { calls.add("unsubscribe") }
        override fun destroy() {}
    }

    /**
     * Every CrashLogger call returns null and is not logged.
     */
    private val crashLogger = Proxy.newProxyInstance(
        CrashLogger::class.java.classLoader, arrayOf(CrashLogger::class.java)
    ) { _, _, _ -> null } as CrashLogger

    private val restaurant = LatLng(51.5, -0.1)
    private val customer = LatLng(51.6, -0.2)

    /**
     * Two channels with keys are passed; the expected log shows only the first,
     * "tracking-order-1", reaching the provider.
     */
    private val presenter = OrderTrackingPresenter(
        view, "order-1", restaurant, customer, "tracking-order-1", "key", "notifications-order-1", "key",
        driverLocationProvider, null, EventLogger.NO_OP, crashLogger, CountryOrdersConfig(), MapIconUtility(),
        false, false
    )

    /**
     * A successful status response with empty headers whose body carries nothing but the status.
     */
    private fun status(status: String) = BoomResult.success<ResponseWithHeaders<Status>, Nothing>(
        ResponseWithHeaders(Gson().fromJson("""{"statusInfo": {"status": "$status"}}""", Status::class.java), Headers.headersOf())
    )

    @Test
    fun theCourierIsFollowedUntilTheOrderIsDelivered() {
        // The map being ready places the restaurant and customer, centres the camera on the
        // customer and shows the content.
        presenter.onMapReady()
        presenter.startPubNubProviders()
        // The first position hides the status banner, places the driver and marks them active.
        presenter.onNewLocation(LatLng(51.55, -0.15))
        // Delivered unsubscribes, removes the driver and shows the delivered banner.
        presenter.observeOrderStatus(status("Delivered"))
        // Marks the point of delivery: the expected list ends here, so the later position and the
        // timeout must produce no calls at all.
        calls.add("--")
        presenter.onNewLocation(LatLng(51.56, -0.16))
        presenter.onDriverLocationStatusChange(PubNubProviderState.TIMEOUT)

        assertEquals(
            listOf(
                "setRestaurantLocation($restaurant)", "setCustomerLocation($customer)", "setCamera($customer)", "showContent",
                "initialize(tracking-order-1)", "subscribe",
                "hideStatusBanner", "setDriverLocation(${LatLng(51.55, -0.15)})", "setDriverLocationActive",
                "unsubscribe", "removeDriverLocationOnOrderDelivered", "showOrderDeliveredBanner",
                "--"
            ),
            calls
        )
    }

    @Test
    fun aLostConnectionGreysTheCourierOut() {
        // With no map and no subscription, an ERROR alone shows the connectivity banner and greys
        // the driver out.
        presenter.onDriverLocationStatusChange(PubNubProviderState.ERROR)

        assertEquals(listOf("showConnectivityStatusBanner", "setDriverLocationInactive"), calls)
    }
}
