/*
 * Maps a cuisine response to Cuisine2, using an empty string for a missing name or seoName.
 */
package app.factory

import app.order.Cuisine2
import com.renvalio.ordersapi.data.remote.model.CuisineResponse

class CuisineMapper {

    fun map(input: CuisineResponse): Cuisine2 = Cuisine2(
        name = input.name ?: "",
        seoName = input.seoName ?: ""
    )
}
