/*
 * Drives the in-flight part of the order details screen: the order status bar, an optional
 * embedded map, swipe-to-refresh and a button that shrinks the map again, reporting UI changes and
 * events to OrderDetailsView. The map view exists only when Play Services are available and the
 * maps feature is enabled; every use of it goes through a null-safe call, so without it the
 * lifecycle forwarding and map click wiring do nothing. The host screen must pass its lifecycle
 * calls (onStart, onResume, onPause, onStop, onDestroy, onLowMemory, onSaveInstanceState) through
 * to the map's googleMapView. Clicking the contracted map either expands it in place for delivery
 * orders or opens an external maps app at the restaurant, and contractMap undoes the expanded
 * state.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renvalio.experiment.fullstack.CountdownTimerFeature
import com.renvalio.experiment.fullstack.OrdersGoogleMapsFeature
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.binders.OrderDetailsView
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.MapContentInfo
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.OrderStatusBarConfig
import com.renvalio.orders.ui.orderdetails.orderstatusbar.views.MapContentView
import com.renvalio.orders.ui.orderdetails.orderstatusbar.views.OrderStatusBar
import com.renvalio.orders.utils.MapIconUtility
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus

import java.util.Locale

/**
 * Receives map content events as MapContentView.OnEventsListener and turns the delivered-banner
 * event into an analytics call on OrderDetailsView.
 */
class InflightContainer(view: View,
                        private val orderDetailsView: OrderDetailsView,
                        private val countdownTimerFeature: CountdownTimerFeature,
                        isGooglePlayServicesAvailable: Boolean,
                        googleMapsFeature: OrdersGoogleMapsFeature) : MapContentView.OnEventsListener {

    private val orderStatusBar: OrderStatusBar = view.findViewById(R.id.order_status_bar)
    private val contractMapFab: FloatingActionButton = view.findViewById(R.id.contractMapFab)
    private val headerImageView: ImageView = view.findViewById(R.id.order_detail_header_background)
    private val swipeRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.order_status_swipe_layout)

    private val mapIconUtility = MapIconUtility()
    /**
     * When this is null, the status bar is handed a null map and every later map call is skipped.
     */
    private val mapContentView: MapContentView? = if (isGooglePlayServicesAvailable && googleMapsFeature.isFeatureEnabled) {
        MapContentView(view.context)
    } else null

    init {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_primary)
        swipeRefreshLayout.setOnRefreshListener { orderDetailsView.refreshOrder() }

        mapContentView?.eventsListener = this
        orderStatusBar.mapContentView = mapContentView

        contractMapFab.setOnClickListener { contractMap() }
    }

    private fun expandMapOrOpenMaps(order: Order) {
        // Acts only while the map is contracted, so a click on an already expanded map is ignored.
        if (!isStatusBarShowingMapContracted()) {
            return
        }
        // Delivery orders expand the in-app map and switch the screen into expanded mode;
        // contractMap reverses these same steps.
        if (order.information.isForDelivery) {
            orderStatusBar.expandMap()
            contractMapFab.show()
            showMapIssueButtonIfEnabled()
            orderDetailsView.hideBlueShadow()
            orderDetailsView.hideBackButton()
            orderDetailsView.setBottomSheetBehaviorCollapsedState()
            orderDetailsView.sendExpandedMapEvent()
        } else {
            // Other orders open an external maps app with a geo URI. For example, location 1.5,
            // 2.5 and name X gives "geo:0,0?q=1.5,2.5(X)". Locale.ROOT keeps a decimal point
            // instead of a locale comma. With no restaurant location, nothing happens.
            order.restaurantInfo.postalAddress.location?.let {
                val uri = String.format(Locale.ROOT, "geo:0,0?q=%s,%s(%s)", it.latitude, it.longitude, order.restaurantInfo.displayName)
                val mapsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                mapsIntent.setPackage("com.google.android.apps.maps")
                orderDetailsView.startIntent(mapsIntent)
            }
        }
    }

    private fun showMapIssueButtonIfEnabled() {
        if (orderDetailsView.isReportMapIssueButtonEnabled()) {
            orderDetailsView.showReportMapIssueButton()
        }
    }

    fun animateToCurrentStatus() {
        orderStatusBar.scrollToActiveStatus()
    }

    /**
     * Called both from the contract button and from outside; it also tells OrderDetailsView
     * through onMapContracted.
     */
    fun contractMap() {
        orderStatusBar.contractMap()
        contractMapFab.hide()
        orderDetailsView.hideReportMapIssueButton()
        orderDetailsView.showBackButton()
        orderDetailsView.sendCollapsedMapEvent()
        orderDetailsView.onMapContracted()
    }

    fun hideRefreshingIndicator() {
        swipeRefreshLayout.isRefreshing = false
    }

    fun hideStatusBanner() {
        orderStatusBar.hideMapStatusBanner()
    }

    fun isStatusBarShowingMapContracted() = orderStatusBar.isMapContracted()

    fun onDestroy() {
        mapContentView?.googleMapView?.onDestroy()
        mapIconUtility.cleanCache()
    }

    fun onLowMemory() {
        mapContentView?.googleMapView?.onLowMemory()
        mapIconUtility.cleanCache()
    }

    fun onPause() {
        mapContentView?.googleMapView?.onPause()
    }

    fun onResume() {
        mapContentView?.googleMapView?.onResume()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // The map keeps its state in its own nested bundle under this key. An existing one is
        // reused, and a new one is put into outState before the map writes into it, so the map's
        // state reaches outState through that same Bundle object.
        val mapViewBundleKey = "MAP_VIEW_BUNDLE_KEY"
        var mapViewBundle = outState.getBundle(mapViewBundleKey)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(mapViewBundleKey, mapViewBundle)
        }

        mapContentView?.googleMapView?.onSaveInstanceState(mapViewBundle)
    }

    fun onStart() {
        mapContentView?.googleMapView?.onStart()
    }

    override fun onStatusBarDeliveredBannerShown() {
        orderDetailsView.sendDeliveredOrderEvent()
    }

    fun onStop() {
        mapContentView?.googleMapView?.onStop()
    }

    fun refreshViewOnPubNubOrderStatusReceived() {
        orderDetailsView.refreshOrder()
    }

    /**
     * The caller's completionListener is wrapped and the completed OrderStatus is dropped. The map
     * click listener captures this order, and each later call to this method or
     * showDeliveryMapContentView replaces it with the newer order.
     */
    fun setOrderStatusBarData(order: Order,
                              dataStatuses: List<OrderStatusBarConfig>,
                              activePosition: Int = 0,
                              info: MapContentInfo?,
                              completionListener: () -> Unit) {

        orderDetailsView.showBlueShadow()

        orderStatusBar.completionListener = object : OrderStatusBar.CompletionListener {
            override fun onCompleted(orderStatus: OrderStatus) {
                completionListener()
            }
        }

        orderStatusBar.createStatusBar(activePosition, dataStatuses, info)
        mapContentView?.clickListener = MapContentView.OnMapClickListener { expandMapOrOpenMaps(order) }
    }

    fun showConnectivityStatusBanner() {
        orderStatusBar.showMapConnectivityStatusBanner()
    }

    fun showDeliveryMapContentView(order: Order, mapContentInfo: MapContentInfo, driverLatLng: LatLng) {

        // Stays null when the restaurant has no location, and that null is passed on to the status
        // bar.
        var restaurantLatLng: LatLng? = null

        order.restaurantInfo.postalAddress.location?.apply {
            restaurantLatLng = LatLng(latitude, longitude)
        }

        // The pair's first and second values become the two countdown arguments below, as in
        // updateCountDownTimer.
        val countDownTimerData = mapIconUtility.getCountDownTimerData(countdownTimerFeature.isFeatureEnabled, order.statusInfo, order.timestamp)

        orderStatusBar.updateDeliveryMapContentView(OrderStatus.fromValue(order.statusInfo.status), mapContentInfo,
                driverLatLng, restaurantLatLng, countDownTimerData.first, countDownTimerData.second)
        mapContentView?.clickListener = MapContentView.OnMapClickListener { expandMapOrOpenMaps(order) }
    }

    fun showOrderConfirmationHeader() {
        // With the map contracted, the screen switches to the confirmation header:
        // swipe-to-refresh is removed and the header image is shown. With the map expanded, only
        // the delivered banner is shown.
        if (orderStatusBar.isMapContracted()) {
            orderDetailsView.setBottomSheetBehaviorInitialState()
            orderDetailsView.hideBlueShadow()
            contractMapFab.hide()
            orderDetailsView.hideReportMapIssueButton()
            orderDetailsView.restrictScrollBehavior()
            swipeRefreshLayout.visibility = View.GONE
            headerImageView.visibility = View.VISIBLE
        } else {
            orderStatusBar.showMapOrderDeliveredBanner()
        }
    }

    fun showTimeoutStatusBanner() {
        orderStatusBar.showMapTimeoutBanner()
    }

    fun updateCountDownTimer(order: Order) {
        val countDownTimerData = mapIconUtility.getCountDownTimerData(countdownTimerFeature.isFeatureEnabled, order.statusInfo, order.timestamp)
        orderStatusBar.updateCountdownTimer(countDownTimerData.first, countDownTimerData.second)
    }

    fun updateMapWithDriverInactive() {
        orderStatusBar.updateDeliveryMapWithDriverInactive()
    }

    fun updateStatusBarData(newDataStatuses: List<OrderStatusBarConfig>, activePosition: Int = 0) {
        // The status bar is rebuilt only when needToUpdate reports a change in the statuses or the
        // active position.
        if (orderStatusBar.needToUpdate(newDataStatuses, activePosition)) {
            orderStatusBar.updateStatusBar(activePosition, newDataStatuses)
        }
    }
}
