/*
 * Maps an upcoming status response to StatusUpcomingItem, keeping the timestamp and turning a null
 * estimated range into an empty string.
 */
package app.factory

import app.order.StatusUpcomingItem
import com.renvalio.ordersapi.data.remote.model.StatusUpcomingItemResponse

public class StatusUpcomingItemMapper {

    public fun map(input: StatusUpcomingItemResponse): StatusUpcomingItem =
        StatusUpcomingItem(
            timestamp = input.a(),
            estimatedRange = input.b() ?: "",
        )
}
