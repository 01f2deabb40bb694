/*
 * Converts capabilities, handing driver tracking to DriverTrackingMapper when the response carries
 * it.
 */
package app.factory

import app.order.Capabilities
import app.order.DriverTracking
import com.renvalio.ordersapi.data.remote.model.CapabilitiesResponse

class CapabilitiesMapper(
    private val driverTrackingMapper: DriverTrackingMapper
) {

    fun map(input: CapabilitiesResponse): Capabilities = Capabilities(
        driverTracking = input.driverTracking?.let(driverTrackingMapper::map) ?: DriverTracking(false)
    )
}
