/*
 * Copies the upper and lower bounds of a range response into DateTimeRange without changing or
 * checking them.
 */
package app.factory

import app.order.DateTimeRange
import com.renvalio.ordersapi.data.remote.model.DateTimeRangeResponse

class DateTimeRangeMapper {

    fun map(input: DateTimeRangeResponse): DateTimeRange = DateTimeRange(
        upperBound = input.upperBound,
        lowerBound = input.lowerBound
    )
}
