/*
 * Handles older restaurant links by reading restaurant and location query parameters and opening
 * the restaurant menu screen directly, with no home screen beneath it.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class LegacyIntlRestaurantCommand(
    val dispatcher: Dispatcher.GlobalRestaurant
) : Command() {

    val restaurantId by queryParam("restaurantID")
    val restaurantSeoName by queryParam("restaurantSeoName")
    val postcode by queryParam()
    val lat by queryParam("lat")
    val long by queryParam("long")

    override fun execute() {
        navigate {
            // A missing or non-numeric restaurantID becomes 0 and a missing postcode becomes "".
            // Coordinates that do not parse become null, so lat "51.5" gives 51.5 and "abc" gives
            // null.
            dispatcher.goToRestaurantMenuScreen(
                context = it,
                restaurantId = restaurantId?.toLongOrNull() ?: 0,
                restaurantSeoName = restaurantSeoName,
                postcode = postcode ?: "",
                latitude = lat?.toDoubleOrNull(),
                longitude = long?.toDoubleOrNull()
            )
        }
    }
}
