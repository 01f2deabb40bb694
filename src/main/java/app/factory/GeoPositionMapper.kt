package app.factory

import app.order.Location2
import com.renvalio.ordersapi.data.remote.model.GeoPositionResponse

internal class GeoPositionMapper {

    /**
     * Latitude and longitude are copied across as received.
     */
    fun map(input: GeoPositionResponse): Location2 = Location2(
        latitude = input.a(),
        longitude = input.b()
    )
}
