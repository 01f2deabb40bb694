/*
 * Maps a route activity response to a nullable OrderRouteEvent and copies the timestamp, status
 * and message unchanged.
 */
package app.factory

import app.order.OrderRouteEvent
import com.renvalio.ordersapi.data.remote.model.OrderRouteActivityResponse

public class OrderRouteActivityMapper {
    // Events without both coordinates are dropped.
    public fun map(input: OrderRouteActivityResponse): OrderRouteEvent? {
        // The elvis returns leave before the constructor runs. For example, a null latitude yields
        // null even when longitude is present.
        return OrderRouteEvent(
            timestamp = input.a(),
            status = input.b(),
            message = input.e(),
            latitude = input.c() ?: return null,
            longitude = input.d() ?: return null,
        )
    }
}
