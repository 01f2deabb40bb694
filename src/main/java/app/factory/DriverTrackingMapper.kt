/*
 * Carries the single tracking-enabled flag from a driver tracking response into DriverTracking,
 * with no other conversion.
 */
package app.factory

import app.order.DriverTracking
import com.renvalio.ordersapi.data.remote.model.DriverTrackingResponse

class DriverTrackingMapper {
    fun map(input: DriverTrackingResponse): DriverTracking {
        return DriverTracking(
            isTrackingEnabled = input.a()
        )
    }
}
