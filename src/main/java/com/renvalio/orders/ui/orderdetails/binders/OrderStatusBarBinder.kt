/*
 * Drives the in-flight order status bar and the live driver map for one order at a time. Each bind
 * stores the order and chooses between a full status bar setup, an in-place update or the
 * confirmation header. It then subscribes to driver location updates when the stored order has
 * tracking info and a status that calls for them. A setup is deferred through
 * statusBarSetUpPending while the container's status bar is not showing its contracted map, and
 * updateOrderAfterContractingMap rebinds the stored order to retry it. Driver locations that
 * arrive before the status bar animation callback are kept in lastDriverLocation and drawn once it
 * fires.
 */
package com.renvalio.orders.ui.orderdetails.binders

import android.content.res.Resources

import androidx.annotation.VisibleForTesting

import com.google.android.gms.maps.model.LatLng
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.experiment.fullstack.OrdersAwaitingConfirmationOrderStatusFeature
import com.renvalio.logging.Logger
import com.renvalio.orders.ui.orderdetails.orderstatusbar.InflightContainer
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.MapContentInfo
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.StatusBarConfig
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationListener
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.PubNubProviderState
import com.renvalio.orders.utils.OrderStatusUtils
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.utilities.formatting.OrdersDateTimeResolver

/**
 * Acts as the DriverLocationListener handed to driverLocationProvider.subscribe, so connection and
 * location callbacks arrive in onDriverLocationStatusChange and onNewLocation.
 */
class OrderStatusBarBinder(private val inflightContainer: InflightContainer,
                           private val driverLocationProvider: DriverLocationProvider,
                           private val dateResolver: OrdersDateTimeResolver,
                           private val eventLogger: EventLogger,
                           private val resources: Resources,
                           private val awaitingOrderStatusFeature: OrdersAwaitingConfirmationOrderStatusFeature,
                           private val isEnabledInStatusBar: Boolean,
                           private val getOrderStatusUseCase: GetOrderStatusUseCase) : DriverLocationListener {

    /**
     * Order from the last bind, or one set by setCurrentOrder, and null until then; bind compares
     * its id to choose between setup and update.
     */
    private var currentOrder: Order? = null

    /**
     * Latest non-null driver position, kept so it can be drawn once the animation finishes.
     */
    private var lastDriverLocation: LatLng? = null
    /**
     * Set by the animation callback and never reset here, so once true, every later location goes
     * straight to the map.
     */
    private var mapAnimationCompleted = false
    /**
     * Callback from the last bind, reused by updateOrderAfterContractingMap; it is a no-op until
     * the first bind.
     */
    private var driverReassignCallback: (Boolean) -> Unit = {}
    /**
     * True when showOrderStatusBar returned early because the map was not contracted; it forces
     * the next bind for the same order id to do a full setup instead of an update.
     */
    private var statusBarSetUpPending = false
    private fun showOrderStatusBar(order: Order, driverReassignCallback: (Boolean) -> Unit) {
        if (!inflightContainer.isStatusBarShowingMapContracted()) {
            statusBarSetUpPending = true
            return
        }
        statusBarSetUpPending = false
        // The use case returns a pair: first is the status bar config and second is the order
        // progress.
        val orderStatusUI = getOrderStatusUseCase.invoke(order, awaitingOrderStatusFeature,isEnabledInStatusBar, dateResolver, resources, driverReassignCallback)
        val config = orderStatusUI.first
        val orderProgress = orderStatusUI.second
        // Delivery orders pass no map content here and get their map later through showDeliveryMap
        // with a driver location; other orders get map content built right away.
        val mapInfo = if (order.information.isForDelivery) null else MapContentInfo.createFrom(order)
        // onAnimationCompleted is the callback that allows buffered and later driver locations to
        // be drawn.
        inflightContainer.setOrderStatusBarData(order, config, orderProgress, mapInfo, ::onAnimationCompleted)
    }

    private fun subscribeToDriverUpdates() {
        val order = currentOrder
        order?.also {
            val orderStatus = it.statusInfo
            val trackingInfo = orderStatus.tracking
            val status = OrderStatus.fromValue(orderStatus.status)

            // Subscribes only when tracking info exists and StatusBarConfig allows listening for
            // this status; this runs at the end of every bind, even after unsubscribeAndDestroy in
            // the complete-order branch.
            trackingInfo?.let { trackingInfo ->
                if (StatusBarConfig.shouldListenForDriverUpdates(status)) {
                    val channelName = trackingInfo.channelName
                    val filteringKey = trackingInfo.channelKey
                    // The provider is initialized with the channel name and key before this binder
                    // subscribes.
                    driverLocationProvider.initialize(channelName, filteringKey)
                    driverLocationProvider.subscribe(this)
                }
            }
        }
    }

    private fun onAnimationCompleted() {
        mapAnimationCompleted = true

        // A location that arrived while the animation was running is shown now.
        lastDriverLocation?.also {
            showDeliveryMap(it)
        }
    }

    private fun logDriverTrackingEvent(extraVal: String) {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "driver_tracking_map")
                .addData("eventExtra", extraVal)
                .build())
    }

    private fun showConfirmationHeader() {
        inflightContainer.showOrderConfirmationHeader()
    }

    private fun isOrderOnItsWay(): Boolean {
        // A null order or status goes to fromValue as null; only the on-its-way and
        // driver-at-customer statuses count.
        val orderStatus = OrderStatus.fromValue(currentOrder?.statusInfo?.status)
        return orderStatus == OrderStatus.ON_ITS_WAY || orderStatus == OrderStatus.DRIVER_AT_CUSTOMER
    }

    private fun showDeliveryMap(latLng: LatLng) {
        currentOrder?.also {
            val mapInfo: MapContentInfo = MapContentInfo.createFrom(it)
            inflightContainer.showDeliveryMapContentView(it, mapInfo, latLng)
        }
    }

    private fun unsubscribeAndDestroy() {
        driverLocationProvider.unsubscribe()
        driverLocationProvider.destroy()
    }

    private fun updateStatusBar(order: Order, driverReassignCallback: (Boolean) -> Unit) {
        // Unlike showOrderStatusBar, this does not mark a pending setup when the map is not
        // contracted, so the update is dropped.
        if (!inflightContainer.isStatusBarShowingMapContracted()) {
            return
        }
        val data =
            getOrderStatusUseCase.invoke(order, awaitingOrderStatusFeature,isEnabledInStatusBar, dateResolver, resources, driverReassignCallback)
        inflightContainer.updateStatusBarData(data.first, data.second)
    }

    /**
     * The provider receives the new order before any branch runs.
     */
    fun bind(order: Order, driverReassignCallback: (Boolean) -> Unit) {
        this.driverReassignCallback = driverReassignCallback

        driverLocationProvider.updateOrder(order)

        // Incomplete orders with history get the status bar: a full setup when the id differs from
        // the stored order (including the first bind, when none is stored) or an earlier setup was
        // skipped, otherwise an in-place
        // update. Complete orders, or orders with empty history, get the confirmation header and
        // the location provider is torn down.
        if (!OrderStatusUtils.isComplete(order.statusInfo.status) && order.statusInfo.history.isNotEmpty()) {
            if (order.id != currentOrder?.id || statusBarSetUpPending) {
                showOrderStatusBar(order, driverReassignCallback)
            } else {
                updateStatusBar(order, driverReassignCallback)
            }
        } else {
            showConfirmationHeader()
            unsubscribeAndDestroy()
        }

        // Stored only after the branch, so the id check above compares against the previous order;
        // subscribeToDriverUpdates then reads this new value.
        currentOrder = order
        inflightContainer.hideRefreshingIndicator()

        subscribeToDriverUpdates()
    }

    fun onDestroy() {
        // Destroys the provider without unsubscribing first, unlike unsubscribeAndDestroy.
        driverLocationProvider.destroy()
    }

    override fun onDriverLocationStatusChange(state: PubNubProviderState) {
        // Events are ignored when the stored order is complete; with no stored order they are
        // still handled.
        if (currentOrder != null && OrderStatusUtils.isComplete(currentOrder!!.statusInfo.status)) {
            return
        }

        when (state) {
            PubNubProviderState.RECONNECTED -> {
                logDriverTrackingEvent("driver_or_user_reconnected")
            }
            PubNubProviderState.ERROR -> {
                logDriverTrackingEvent("error_user_connection_lost")
                inflightContainer.showConnectivityStatusBanner()
                inflightContainer.updateMapWithDriverInactive()
            }
            PubNubProviderState.TIMEOUT -> {
                // A timeout has an effect only while the driver is on the way or at the customer;
                // at other statuses it is ignored.
                if (isOrderOnItsWay()) {
                    Logger.d("logEvent: Sending Timeout Log Event")
                    logDriverTrackingEvent("error_driver_connection_lost")
                    inflightContainer.showTimeoutStatusBanner()
                    inflightContainer.updateMapWithDriverInactive()
                }
            }
            else -> {}
        }
    }

    override fun onNewLocation(latLng: LatLng?) {
        // Null locations are ignored and do not clear the last known position.
        latLng?.also {
            lastDriverLocation = it
            if (mapAnimationCompleted) {
                showDeliveryMap(it)
            }
        }
    }

    fun onStop() {
        // Only unsubscribes and leaves the provider in place; onDestroy is what destroys it.
        driverLocationProvider.unsubscribe()
    }

    @VisibleForTesting
    fun setCurrentOrder(testOrder: Order) {
        currentOrder = testOrder
    }

    fun updateCountdownTimer(updatedOrder: Order) {
        // Only delivery orders get a countdown update, and the stored order is not replaced.
        if (updatedOrder.information.isForDelivery) {
            inflightContainer.updateCountDownTimer(updatedOrder)
        }
    }

    fun updateOrderAfterContractingMap() {
        // Rebinds the stored order with the stored callback, so a setup deferred through
        // statusBarSetUpPending is tried again; it does nothing before the first bind.
        currentOrder?.let {
            bind(it, driverReassignCallback)
        }
    }
}
