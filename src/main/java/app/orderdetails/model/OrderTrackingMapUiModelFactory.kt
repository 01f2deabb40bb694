/*
 * Builds the live tracking map content for an order: restaurant, destination and driver markers,
 * waypoints, map actions and the route to draw. make is the entry point. It builds the markers,
 * recomputes the first-route flag, may fetch directions and store them in routeState, then returns
 * a Content snapshot. The factory keeps trackingStarted, initialRouteLoad and routeState across
 * calls, so each result depends on earlier calls to the same instance. Order matters:
 * updateFirstRouteFlag must run before updateDeliveryRoute reads initialRouteLoad. A missing
 * restaurant location makes make log an error and return null.
 */
package app.orderdetails.model

import app.featureflags.OrdersCourierMapPinFlags
import app.featureflags.OrdersTrackingFeedbackFeature
import app.logging.CrashLogger
import app.maps.LatLngUtils
import app.maps.RouteEventMapper
import app.order.Order
import app.order.Route
import app.order.StatusInfo
import app.orders.actions.OrderActions
import app.orders.config.CountryOrdersConfig
import app.orders.route.MarketplaceGenericRoute
import app.orders.route.RouteUiFeature
import app.orders.route.RouteWaypointsFeature
import app.orders.tracking.GetRouteDirectionsUseCase
import app.pie.resources.DrawableResources.ic_pie_travel_transport_bike
import app.pie.resources.DrawableResources.ic_pie_travel_transport_moped
import app.receipt.ui.MapUiModel
import app.receipt.ui.MapUiModel.Content
import app.receipt.ui.MapUiModel.Content.DriverMarker
import app.receipt.ui.MapUiModel.Content.LiveTracking
import app.receipt.ui.MapUiModel.Content.MapActions
import app.receipt.ui.MapUiModel.Content.RestaurantMarker
import app.receipt.ui.MapUiModel.Content.RouteUiState
import app.receipt.ui.MapUpdateType
import app.result.ResultWrapper
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import order.analytics.DriverTrackingMapTracker
import pubnub.events.PubNubEvent

class OrderTrackingMapUiModelFactory(
    private val getRouteDirectionsUseCase: GetRouteDirectionsUseCase,
    private val ordersCourierMapPinIconOneAppFeature: OrdersCourierMapPinFlags,
    private val orderTrackingFeedbackFeature: OrdersTrackingFeedbackFeature,
    private val ordersRouteUiFeature: RouteUiFeature,
    private val ordersRouteWaypointsFeature: RouteWaypointsFeature,
    private val ordersMarketplaceGenericRoute: MarketplaceGenericRoute,
    private val countryOrdersConfig: CountryOrdersConfig,
    private val navigator: OrderActions,
    private val mapEventLogger: DriverTrackingMapTracker,
    private val crashLogger: CrashLogger,
) {

    /**
     * Set by logTrackingStarted on the first successful make call, so the map-viewed event is
     * tracked once per instance.
     */
    private var trackingStarted = false
    /**
     * While true, updateDeliveryRoute clears the route instead of fetching one. It is recomputed
     * on every make call that gets past the restaurant check.
     */
    private var initialRouteLoad = true
    /**
     * Holds the last computed route between calls, so an update that skips fetching returns the
     * previous route in Content.
     */
    private var routeState = RouteUiState()

    enum class MapParticipant {
        CUSTOMER,
        RESTAURANT,
        DRIVER
    }

    /**
     * Returns null so callers can log and bail out in one expression, as make does for a missing
     * restaurant location.
     */
    private fun logError(error: String): MapUiModel.Content? {
        crashLogger.log(error = error)
        return null
    }

    /**
     * Only the two disconnect events mark the driver as not live. Reconnects and any other event
     * return true, so liveness reflects only the event passed in on this call.
     */
    private fun handleLocationStatus(pubNubResult: PubNubEvent): Boolean {
        var isConnected = true
        when (pubNubResult) {
            is PubNubEvent.OnReconnected -> mapEventLogger.trackReconnected()
            is PubNubEvent.OnUnexpectedDisconnect -> {
                isConnected = false
                mapEventLogger.trackUserConnectionLost()
            }
            is PubNubEvent.OnTimeout -> {
                isConnected = false
                mapEventLogger.trackDriverConnectionLost()
            }
            else -> {
                // Do nothing
            }
        }
        return isConnected
    }

    private fun getCourierIconRes(): Int =
        if (ordersCourierMapPinIconOneAppFeature.isEnabled) ic_pie_travel_transport_bike
        else ic_pie_travel_transport_moped

    /**
     * Drops the last route event and any event that maps to null, so three events give at most two
     * waypoints. The result is empty when the feature is off, the route is null or its events are
     * null.
     */
    private fun buildWaypoints(route: Route?): ImmutableList<LatLng> {
        val waypointCount = route?.orderRouteEvents?.size ?: 0
        return if (!ordersRouteWaypointsFeature.isEnabled || route == null) {
            persistentListOf()
        } else {
            route.orderRouteEvents
                ?.mapIndexedNotNull { index, item ->
                    if (index < waypointCount - 1) RouteEventMapper.toLatLng(item) else null
                }
                ?.toPersistentList()
                ?: persistentListOf()
        }
    }

    /**
     * Null when the delivery address has no location, which leaves destinationMarker null and
     * makes updateDeliveryRoute skip fetching.
     */
    private fun getOrderLocation(order: Order): LatLng? {
        val location = order.consumerInfo.deliveryAddress.location
        return location?.let { LatLng(it.latitude, it.longitude) }
    }

    private fun createDriverMarker(
        locationStatus: PubNubEvent,
        driverLocation: LatLng?,
    ): DriverMarker =
        DriverMarker(
            isLive = handleLocationStatus(locationStatus),
            iconRes = getCourierIconRes(),
            location = driverLocation,
        )

    private fun createMapActions(): MapActions =
        MapActions(
            onRecentreShown = mapEventLogger::trackRecentreView,
            onRecentreClicked = mapEventLogger::trackRecentreClick,
        )

    private fun createLiveTrackingAction(
        order: Order,
        statusInfo: StatusInfo,
    ): LiveTracking {
        // The feedback entry is visible only when the feedback feature is on and the country
        // config has non-empty feedback text. A click opens order status tracking and then logs
        // the click.
        val feedbackUrl = countryOrdersConfig.feedbackText
        val isVisible = orderTrackingFeedbackFeature.isEnabled && !feedbackUrl.isNullOrEmpty()
        return LiveTracking(
            isVisible = isVisible,
            onClicked = { context ->
                navigator.trackOrderStatus(context, order, statusInfo)
                mapEventLogger.trackFeedbackClick()
            },
        )
    }

    private fun createRestaurantMarker(order: Order): RestaurantMarker? {
        val location =
            order.restaurantInfo.address.location ?: return null
        val restaurantLocation = LatLng(location.latitude, location.longitude)
        // A missing thumbnail is logged and replaced with an empty uri, so the marker is still
        // built.
        val uri = order
            .restaurantInfo
            .images
            ?.thumbnail
            ?.uri
            ?: run {
                logError("RESTAURANT_THUMBNAIL_URI_MISSING")
                ""
            }
        return RestaurantMarker(restaurantLocation, uri)
    }

    private fun logTrackingStarted() {
        if (!trackingStarted) {
            trackingStarted = true
            mapEventLogger.trackMapViewed()
        }
    }

    private fun updateFirstRouteFlag(
        hasRouteAvailable: Boolean?,
        isPooledOrder: Boolean?,
    ) {
        // The flag is true when route availability is unknown, or when a route is available and
        // pooling is unknown or the order is pooled with waypoints off. For example,
        // hasRouteAvailable false gives false, and true with a non-pooled order also gives false,
        // both of which allow a route to be drawn.
        initialRouteLoad = hasRouteAvailable == null || hasRouteAvailable &&
            (isPooledOrder == null || isPooledOrder && !ordersRouteWaypointsFeature.isEnabled)
    }

    private suspend fun updateDeliveryRoute(
        updateType: MapUpdateType,
        isTrackable: Boolean,
        restaurantLocation: LatLng?,
        driverLocation: LatLng?,
        destination: LatLng?,
        waypoints: List<LatLng>,
    ) {
        // The driver is the origin when known, with a redraw only on driver-location or
        // order-route updates. Otherwise a non-trackable order uses the restaurant, fetched only
        // while no route is held. With neither, the route is cleared.
        val (shouldUpdate, origin) = when {
            driverLocation != null -> {
                val shouldUpdate =
                    updateType == MapUpdateType.DRIVER_LOCATION ||
                        updateType == MapUpdateType.ORDER_ROUTE
                shouldUpdate to driverLocation
            }
            restaurantLocation != null && !isTrackable -> {
                val shouldUpdate = !routeState.hasRoute
                shouldUpdate to restaurantLocation
            }
            else -> {
                routeState = RouteUiState()
                return
            }
        }
        // Keeps the current routeState when no update is due, there is no destination, or the
        // route feature is off.
        if (!shouldUpdate ||
            destination == null ||
            !ordersRouteUiFeature.isEnabled
        ) return

        // Clears the route on the first load, or when the origin is within 10 meters of the
        // destination; for example, a driver 8 m from the door gets no path.
        if (initialRouteLoad ||
            LatLngUtils.distanceBetween(destination, origin) <= MIN_METERS_DISTANCE_FROM_TARGET
        ) {
            routeState = RouteUiState()
            return
        }

        when (
            val result = getRouteDirectionsUseCase.getRouteDirections(
                origin,
                destination,
                waypoints,
            )
        ) {
            is ResultWrapper.Error -> Unit
            is ResultWrapper.Success -> {
                val route = result.data
                // The flag is checked again after the suspending fetch, since another make call on
                // this instance may have changed it meanwhile.
                if (initialRouteLoad) return
                // The drawn path runs from the origin through the fetched path points to the
                // destination. The bounding points are the route points plus both ends.
                routeState = RouteUiState(
                    hasRoute = true,
                    mapPath = (listOf(origin) + route.pathPoints + destination).toPersistentList(),
                    boundingPoints = (route.routePoints + origin + destination).toPersistentList(),
                )
            }
        }
    }

    suspend fun make(
        updateType: MapUpdateType,
        order: Order,
        statusInfo: StatusInfo,
        route: Route?,
        hasRouteAvailable: Boolean?,
        locationStatus: PubNubEvent,
        driverLocation: LatLng?,
    ): MapUiModel.Content? {
        val isTrackable = order.restaurantInfo.deliveryInfo.tracking.isTrackable
        val destination = getOrderLocation(order)
        // Without a restaurant location the whole map is dropped: the error is logged and null is
        // returned before any instance state changes.
        val restaurantMarker = createRestaurantMarker(order) ?: return logError("RESTAURANT_LOCATION_INFO_MISSING")
        val driverMarker = createDriverMarker(locationStatus, driverLocation)
        val routeWaypoints = buildWaypoints(route)

        updateFirstRouteFlag(hasRouteAvailable, route?.isPooledOrder)

        updateDeliveryRoute(
            updateType = updateType,
            isTrackable = isTrackable,
            restaurantLocation = restaurantMarker.location,
            driverLocation = driverLocation,
            destination = destination,
            waypoints = routeWaypoints,
        )
        logTrackingStarted()

        // Contact is enabled only for non-trackable orders when the generic marketplace route
        // feature is on.
        val isContacted = !isTrackable && ordersMarketplaceGenericRoute.isEnabled
        return Content(
            destinationMarker = destination,
            restaurantMarker = restaurantMarker,
            driverMarker = driverMarker,
            visibleMapParticipants = persistentSetOf(
                MapParticipant.RESTAURANT,
                MapParticipant.CUSTOMER,
                MapParticipant.DRIVER,
            ),
            routeWaypoints = routeWaypoints,
            mapActions = createMapActions(),
            liveTracking = createLiveTrackingAction(order, statusInfo),
            isContactEnabled = isContacted,
            routeState = routeState,
        )
    }

    private companion object {
        const val MIN_METERS_DISTANCE_FROM_TARGET: Float = 10.0f
    }
}
