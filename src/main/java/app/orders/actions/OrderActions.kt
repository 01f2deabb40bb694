/*
 * Turns order-related user actions into navigation: status tracking, map viewing, reorder flows,
 * location display and opening URLs. Most actions build a destination and pass it to the injected
 * Navigator, while home and reorder actions go through a ReorderNavigator that wraps the same
 * Navigator. openMap instead launches an external maps app by intent and reports to the crash
 * logger when no app can handle it. Each method takes the caller's Context and no state changes
 * between calls.
 */
package app.orders.actions

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.order.Geoposition
import app.order.Order
import app.order.StatusInfo
import app.reorder.ReorderNavigator
import countryconfig.CountryOrdersConfig
import crashlogging.CrashLogger
import app.format.DateFormatter
import fallback.EmptyDestination
import app.featureflags.GooglePlacesSearchFlags
import locationresolution.ResolvedLocation
import mapsearch.MapDestination
import navigation.Navigator
import orderstatus.OrderStatusDestination
import webview.UrlDestination
import java.util.Locale

class OrderActions(
    private val countryOrdersConfig: CountryOrdersConfig,
    private val crashLogger: CrashLogger,
    private val dateResolver: DateFormatter,
    private val googlePlacesSearchFeature: GooglePlacesSearchFlags,
    private val navigator: Navigator,
) {

    /**
     * Built once from the injected navigator, so reorder and home routes go through the same
     * Navigator as the other actions.
     */
    private val orderNavigator = ReorderNavigator(
        navigator = navigator
    )

    companion object

    /**
     * Parses the current due date to epoch millis, then formats that instant in the status's own
     * time zone; the result fills the DueDateText parameter.
     */
    private fun formatDueText(statusInfo: StatusInfo): String {
        val dueDateEpochMillis = dateResolver.parseToEpochMillis(statusInfo.currentDueDate)
        return dateResolver.formatTime(dueDateEpochMillis, statusInfo.timeZone)
    }

    /**
     * Opens the country's order status URL with both order ids, the status and due date; a null
     * due date is sent as an empty string.
     */
    fun trackOrderStatus(context: Context, order: Order, statusInfo: StatusInfo) {
        navigator.navigate(
            context,
            OrderStatusDestination(
                countryOrdersConfig.orderStatusUrl(),
                hashMapOf(
                    Pair("LegacyOrderId", order.id),
                    Pair("OrderId", order.friendlyId),
                    Pair("DueDate", statusInfo.currentDueDate ?: ""),
                    Pair("OrderStatus", statusInfo.status),
                    Pair("DueDateText", formatDueText(statusInfo)),
                )
            )
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun openMap(context: Context, location: Geoposition?, label: String) {
        // Builds a geo URI that queries the coordinates with the label in parentheses, e.g.
        // geo:0,0?q=51.5,-0.12(Store); Locale.ROOT keeps the formatting independent of the device
        // locale.
        val geoUrl = Uri.parse(
            String.format(
                Locale.ROOT,
                "geo:0,0?q=%s,%s(%s)",
                location?.latitude,
                location?.longitude,
                label
            )
        )
        // Pinned to the Google Maps package, so other map apps are not offered.
        val mapIntent = Intent(Intent.ACTION_VIEW, geoUrl).apply {
            setPackage("com.google.android.apps.maps")
        }
        // resolveActivity returns null when no installed activity matches, which avoids
        // startActivity throwing ActivityNotFoundException.
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        } else {
            // The failure is only logged; the user gets no map and no message.
            crashLogger.logException(ActivityNotFoundException("Map intent could not be resolved from collection minimap"))
        }
    }

    fun openRecentOrders(context: Context) {
        orderNavigator.openHome(context)
    }

    fun openOrderRoute(context: Context, order: Order, resolvedLocation: ResolvedLocation) {
        // Delegates to ReorderNavigator.openReorder.
        orderNavigator.openReorder(context, order, resolvedLocation)
    }

    fun openOrderTracking(context: Context, order: Order, resolvedLocation: ResolvedLocation) {
        // Delegates to ReorderNavigator.openReorderWithLocation, unlike openOrderRoute.
        orderNavigator.openReorderWithLocation(context, order, resolvedLocation)
    }

    fun openLocation(context: Context, resolvedLocation: ResolvedLocation) {
        // Three outcomes: coordinate map when resolved with a location and the flag on; name-only
        // map when resolved with a non-empty name and the flag off; otherwise EmptyDestination.
        // E.g. flag on with a null location falls to EmptyDestination even if a name exists.
        if (resolvedLocation.isResolved && resolvedLocation.location != null && googlePlacesSearchFeature.isEnabled) {
            // The condition above has already checked location for null, which the !! reads below
            // rely on.
            navigator.navigate(
                context,
                MapDestination(
                    MapDestination.Target.MapDestinationBuilder(
                        latitude = resolvedLocation.location!!.latitude,
                        longitude = resolvedLocation.location!!.longitude,
                        locationName = resolvedLocation.displayName,
                    )
                )
            )
        } else if (resolvedLocation.isResolved && resolvedLocation.displayName.isNotEmpty() && !googlePlacesSearchFeature.isEnabled) {
            navigator.navigate(
                context,
                MapDestination(
                    MapDestination.Target.LocationDestinationBuilder(
                        locationName = resolvedLocation.displayName,
                    )
                )
            )
        } else {
            navigator.navigate(context, EmptyDestination())
        }
    }

    fun openUrl(context: Context, url: String) {
        // The string goes into UrlDestination unchanged, with no checks here.
        navigator.navigate(
            context,
            UrlDestination(url)
        )
    }
}
