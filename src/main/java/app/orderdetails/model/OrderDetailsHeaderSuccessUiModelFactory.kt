/*
 * Builds the order details header from its status, map illustration and notifications for each
 * incoming update, returning null when an update changes nothing. The instance keeps state across
 * make calls and never resets it: the last order status, the last driver location status, every
 * driver coordinate seen, and a flag marking an open throttle window. make first runs applyUpdate,
 * which checks the update against that state and records it; only if applyUpdate returns Unit are
 * the three sub-factories asked for their parts. The throttle flag is cleared later by a coroutine
 * started through the caller-supplied launcher.
 */
package app.orderdetails.model

import com.renvalio.configuration.coroutines.CoroutineContexts
import app.order.Order
import app.order.OrderStatusData
import app.order.Route
import app.orders.driver.DriverLocation
import com.renvalio.ordersapi.model.OrderStatus
import app.orders.tracking.OrderTrackingAvailability
import app.receipt.ui.OrderDetailsHeaderUi
import app.receipt.ui.SubStatus
import app.receipt.ui.UpdateType
import app.services.MobileServicesChecker
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import order.analytics.ReorderTracker
import pubnub.events.PubNubEvent

class OrderDetailsHeaderSuccessUiModelFactory(
    private val orderStatusUiModelFactory: OrderStatusUiModelFactory,
    private val illustrationMapUiModelFactory: OrderStatusIllustrationMapUiModelFactory,
    private val stackedNotificationsUiModelFactory: OrderNotificationsProvider,
    private val driverTrackingPromoUseCase: OrderTrackingAvailability,
    private val mobileServicesChecker: MobileServicesChecker,
    private val orderDetailsEventLogger: ReorderTracker,
    private val coroutineContexts: CoroutineContexts,
) {

    /**
     * Set by ORDER, ORDER_ROUTE and ORDER_STATUS updates; used only to drop ORDER_STATUS updates
     * that repeat it.
     */
    private var orderStatus: OrderStatus? = null

    /**
     * Stored value handed to the map illustration, rather than the value passed to make.
     */
    private var driverLocationStatus: PubNubEvent? = null
    /**
     * True from a status change until its delayed coroutine finishes.
     */
    private var locationUpdateInProgress = false
    /**
     * Never cleared, so a coordinate seen once is ignored forever; a null position is recorded
     * once like any other value.
     */
    private val driverLocations = mutableListOf<LatLng?>()

    // Returns null when an update is still in progress and a status is already known
    private fun setCurrentLocationStatus(
        locationStatus: PubNubEvent?,
        delay: Long,
        launchAsync: (suspend () -> Unit) -> Unit
    ): Unit? {
        // While a window is open and a status is already known, a new status is dropped and the
        // caller gets null.
        if (locationUpdateInProgress && driverLocationStatus != null) {
            return null
        }

        locationUpdateInProgress = true
        // Empty is never stored as the first value: with nothing stored it leaves null, but if an
        // event is stored, a driver position update replaces it with Empty.
        if (locationStatus != PubNubEvent.Empty || driverLocationStatus != null) {
            driverLocationStatus = locationStatus
        }
        // A position update opens a 5000 ms window; a status update uses 0 ms, so it only lasts
        // until the coroutine runs.
        launchAsync {
            withContext(coroutineContexts.io) {
                delay(delay)
                locationUpdateInProgress = false
            }
        }
        return Unit
    }

    // Returns null when the update changes nothing and no UI has to be made
    private fun applyUpdate(
        updateType: UpdateType,
        newStatus: OrderStatus,
        driverLocation: DriverLocation?,
        locationStatus: PubNubEvent?,
        launchAsync: (suspend () -> Unit) -> Unit,
    ): Unit? {
        when (updateType) {
            // These types always rebuild the UI, even when the status is unchanged.
            UpdateType.ORDER, UpdateType.ORDER_ROUTE -> orderStatus = newStatus
            UpdateType.ORDER_STATUS -> {
                if (orderStatus == newStatus) {
                    return null
                }
                orderStatus = newStatus
            }
            UpdateType.DRIVER_LOCATION -> {
                // Equality check against all earlier positions, so returning to a prior coordinate
                // also yields null.
                if (driverLocations.contains(driverLocation?.latLng)) {
                    return null
                }

                driverLocations.add(driverLocation?.latLng)
                // The result is ignored here, so a position update builds UI even while a window
                // is open.
                setCurrentLocationStatus(PubNubEvent.Empty, 5000L, launchAsync)
            }
            UpdateType.DRIVER_LOCATION_STATUS -> {
                if (driverLocationStatus == locationStatus) {
                    return null
                }
                // Null both when the status repeats and when the throttle rejects it.
                setCurrentLocationStatus(locationStatus, 0, launchAsync) ?: return null
            }
            else -> return null
        }
        return Unit
    }

    suspend fun make(
        updateType: UpdateType,
        order: Order,
        status: OrderStatusData?,
        route: Route? = null,
        hasRouteAvailable: Boolean? = null,
        driverLocation: DriverLocation? = null,
        locationStatus: PubNubEvent? = null,
        executeAsync: (suspend () -> Unit) -> Unit,
        subStatusAction: (SubStatus.Action) -> Unit = {},
        reorderAction: (() -> Unit)? = null
    ): OrderDetailsHeaderUi? {
        // Status data from the update wins over the status stored on the order.
        val orderStatusInfo = status?.statusInfo ?: order.statusInfo
        val newOrderStatus = OrderStatus.fromValue(orderStatusInfo.status)
        val locationInfo = order.restaurantInfo.address.location.isTrackable
        // The promo needs both tracking availability for this status and location, and available
        // mobile services.
        val isDriverTrackingPromoAvailable = driverTrackingPromoUseCase.isTrackingAvailable(orderStatusInfo, locationInfo) &&
            mobileServicesChecker.isAvailable()

        applyUpdate(updateType, newOrderStatus, driverLocation, locationStatus, executeAsync) ?: return null

        // Without a caller action, reordering from the status UI only logs the event.
        val reorderCallback = reorderAction ?: { orderDetailsEventLogger.trackReorder(order) }
        val statusUi = orderStatusUiModelFactory.createStatusUi(
            updateType = updateType,
            order = order,
            orderStatus = orderStatusInfo,
            route = route,
            actionClicked = subStatusAction,
            onReorder = reorderCallback
        )
        val illustrationMapUi = illustrationMapUiModelFactory.getIllustration(
            updateType = updateType,
            order = order,
            orderStatus = orderStatusInfo,
            orderStatusV1 = newOrderStatus,
            route = route,
            hasRouteAvailability = hasRouteAvailable,
            isDriverTrackingPromoAvailable = isDriverTrackingPromoAvailable,
            locationStatus = driverLocationStatus,
            lastDriverLocation = driverLocations.lastOrNull()
        )

        // Unlike the map, notifications get locationStatus exactly as passed, which defaults to
        // null.
        val notificationsUi = stackedNotificationsUiModelFactory.getNotifications(
            updateType,
            order,
            newOrderStatus,
            isDriverTrackingPromoAvailable,
            locationStatus
        )

        return OrderDetailsHeaderUi(
            status = statusUi,
            map = illustrationMapUi,
            notifications = notificationsUi
        )
    }
}
