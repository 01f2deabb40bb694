/*
 * Turns a position response into a Geoposition by copying its latitude and longitude unchanged.
 */
package app.factory

import app.order.Geoposition
import com.renvalio.ordersapi.data.remote.model.GeoPositionResponse

internal class GeoPositionMapper {

    fun map(input: GeoPositionResponse): Geoposition = Geoposition(
        latitude = input.a(),
        longitude = input.b()
    )
}
