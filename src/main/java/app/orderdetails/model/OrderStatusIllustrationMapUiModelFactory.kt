/*
 * Picks the illustration for the order status area: a Lottie animation for most statuses, or a
 * live tracking map for the in-transit and ready statuses when the map can be shown. Grocery
 * storefronts get their own preparing animation while the order is being prepared.
 * attemptShowingMap gates the map on mobile services and a feature flag, and falls back to a
 * placeholder animation when it cannot show the map. DUE_DATE_DELAYED resolves recursively to an
 * earlier status from the history, and statuses not listed yield null.
 */
package app.orderdetails.model

import app.order.Order
import app.order.Route
import app.order.StatusInfo
import app.receipt.ui.Illustration
import app.receipt.ui.OrderUpdateType
import com.google.android.gms.maps.model.LatLng
import featureflags.FeatureFlag
import featuremanager.FeatureFlagManager
import locationtracking.LocationStatus
import mobileservices.MobileServicesChecker
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.ordersapi.model.OrderStatus.*

internal class OrderStatusIllustrationMapUiModelFactory(
    private val mobileServicesChecker: MobileServicesChecker,
    private val orderTrackingMapUiModelFactory: OrderTrackingMapUiModelFactory,
    private val featureFlagManager: FeatureFlagManager
) {

    // Returns the placeholder when mobile services are unavailable, when the compose map flag is
    // off, or when the map factory returns null; otherwise it returns the map illustration. Both
    // checks run on every call, before the map factory is called.
    private suspend fun attemptShowingMap(
        updateType: OrderUpdateType,
        order: Order,
        statusInfo: StatusInfo,
        route: Route?,
        hasRouteAvailable: Boolean?,
        locationStatus: LocationStatus?,
        driverLocation: LatLng?,
        placeholderIllustration: Illustration.Lottie,
    ): Illustration {
        if (!mobileServicesChecker.isAvailable()
            || !featureFlagManager.isEnabled(FeatureFlag.ORDERS_COMPOSE_MAP_VISIBLE)
        ) return placeholderIllustration
        return orderTrackingMapUiModelFactory.make(
            updateType,
            order,
            statusInfo,
            route,
            hasRouteAvailable,
            locationStatus,
            driverLocation
        )
            ?: placeholderIllustration
    }

    // orderStatus is passed separately from statusInfo so that the DUE_DATE_DELAYED branch can
    // call back in with an earlier status while keeping all other arguments.
    suspend fun getIllustration(
        updateType: OrderUpdateType,
        order: Order,
        statusInfo: StatusInfo,
        orderStatus: OrderStatus,
        route: Route?,
        hasRouteAvailable: Boolean?,
        willMapBeAvailable: Boolean,
        locationStatus: LocationStatus?,
        driverLocation: LatLng?
    ): Illustration? {
        // Read once here and used only by the preparing-phase branches.
        val isGroceryStorefront = order.restaurantInfo.isGroceryStorefront
        return when (orderStatus) {

            // The three statuses before acceptance share the confirmed animation with the same
            // second argument string.
            AWAITING_PAYMENT -> Illustration.Lottie(
                "animation/order_confirmed.lottie", "Start of loop animation"
            )

            PRE_ORDER_PENDING -> Illustration.Lottie(
                "animation/order_confirmed.lottie", "Start of loop animation"
            )

            PROCESSING -> Illustration.Lottie(
                "animation/order_confirmed.lottie", "Start of loop animation"
            )

            // For non-grocery stores, ACCEPTED keeps the confirmed animation; the food preparing
            // animation first appears at DRIVER_ASSIGNED.
            ACCEPTED -> if (isGroceryStorefront)
                Illustration.Lottie("animation/order_preparing_grocery.lottie")
            else
                Illustration.Lottie("animation/order_confirmed.lottie", "Start of loop animation")

            ASSIGNING_DRIVER -> if (isGroceryStorefront)
                Illustration.Lottie("animation/order_preparing_grocery.lottie")
            else
                Illustration.Lottie("animation/order_confirmed.lottie", "Start of loop animation")

            // DRIVER_ASSIGNED and DRIVER_AT_RESTAURANT show the food preparing animation for
            // non-grocery orders, while DUE_DATE_CHANGED between them still shows the confirmed
            // one.
            DRIVER_ASSIGNED -> if (isGroceryStorefront)
                Illustration.Lottie("animation/order_preparing_grocery.lottie")
            else
                Illustration.Lottie("animation/order_preparing_food.lottie")

            DUE_DATE_CHANGED -> if (isGroceryStorefront)
                Illustration.Lottie("animation/order_preparing_grocery.lottie")
            else
                Illustration.Lottie("animation/order_confirmed.lottie", "Start of loop animation")

            DRIVER_AT_RESTAURANT -> if (isGroceryStorefront)
                Illustration.Lottie("animation/order_preparing_grocery.lottie")
            else
                Illustration.Lottie("animation/order_preparing_food.lottie")

            // The placeholder passed here is shown whenever the map cannot be built.
            DRIVER_AT_CUSTOMER -> attemptShowingMap(
                updateType,
                order,
                statusInfo,
                route,
                hasRouteAvailable,
                locationStatus,
                driverLocation,
                Illustration.Lottie("animation/order_delivering.lottie")
            )

            // COMPLETED, DELIVERED and ASSUMED_COMPLETED all show the delivered animation with the
            // same second argument string.
            COMPLETED -> Illustration.Lottie(
                "animation/order_delivered.lottie",
                "Start of looping animation"
            )

            DELIVERED -> Illustration.Lottie(
                "animation/order_delivered.lottie",
                "Start of looping animation"
            )

            ASSUMED_COMPLETED -> Illustration.Lottie(
                "animation/order_delivered.lottie",
                "Start of looping animation"
            )

            // CANCELED and DECLINED share the cancelled animation with looping switched on by
            // name.
            CANCELED -> Illustration.Lottie(
                "animation/order_cancelled.lottie",
                shouldLoop = true
            )

            DECLINED -> Illustration.Lottie(
                "animation/order_cancelled.lottie",
                shouldLoop = true
            )

            ON_ITS_WAY -> attemptShowingMap(
                updateType,
                order,
                statusInfo,
                route,
                hasRouteAvailable,
                locationStatus,
                driverLocation,
                Illustration.Lottie("animation/order_delivering.lottie")
            )

            // Unlike the other map statuses, the fallback here is the delivered animation rather
            // than the delivering one.
            ORDER_READY -> attemptShowingMap(
                updateType,
                order,
                statusInfo,
                route,
                hasRouteAvailable,
                locationStatus,
                driverLocation,
                Illustration.Lottie(
                    "animation/order_delivered.lottie",
                    "Start of looping animation"
                )
            )

            // Shows the illustration of the first history entry after the latest one whose status
            // is not DUE_DATE_DELAYED. History must hold such an entry, or first() throws.
            DUE_DATE_DELAYED -> getIllustration(
                updateType,
                order,
                statusInfo,
                OrderStatus.fromValue(
                    statusInfo.history.drop(1)
                        .first { OrderStatus.fromValue(it.status) != DUE_DATE_DELAYED }.status
                ),
                route,
                hasRouteAvailable,
                willMapBeAvailable,
                locationStatus,
                driverLocation
            )

            else -> null
        }
    }
}
