/*
 * Converts map LatLng values for origin, destination and waypoints into the repository's point
 * types and asks the directions repository for a route through them. The repository's result,
 * success or DataSourceError, is returned unchanged.
 */
package app.orders.tracking

import com.google.android.gms.maps.model.LatLng
import mapper.toPoint
import mapper.toPoints
import app.order.DataSourceError
import result.ResultWrapper
import tracking.RouteDirections
import trackingdata.RouteDirectionsRepository

internal class GetRouteDirectionsUseCase(
    private val routeDirectionsRepository: RouteDirectionsRepository,
) {

    suspend fun getRouteDirections(
        origin: LatLng,
        destination: LatLng,
        waypoints: List<LatLng>,
    ): ResultWrapper<DataSourceError, RouteDirections> {
        val mappedOrigin = origin.toPoint()
        val mappedDestination = destination.toPoint()
        val mappedWaypoints = waypoints.toPoints()

        return routeDirectionsRepository.getRouteDirections(mappedOrigin, mappedDestination, mappedWaypoints)
    }
}
