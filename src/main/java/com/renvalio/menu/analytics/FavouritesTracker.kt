/*
 * Sends menu reorder-screen analytics events through the injected EventLogger. Each method builds
 * one TrackingEvent on screenName "/menu/reorder".
 */
package com.renvalio.menu.analytics

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import javax.inject.Inject

class FavouritesTracker @Inject constructor(
        val eventLogger: EventLogger) {

    /**
     * Logs the successful addition of favourites, as a basketResponse "success". The total is sent
     * both as basketTotal and as menuItem_price, and basketMovReached is always true here. All
     * added ids travel in a single string.
     */
    fun trackFavouritesAddedToBasket(
            addedFavouritesIds: String,
            addedFavouritesTotal: Double,
            addedFavouritesQuantity: Int) {
        eventLogger.logEvent(TrackingEvent.Builder()
                .setType("CartInteraction")
                .addData("screenName", "/menu/reorder")
                .addData("basketAction", "add_favourites")
                .addData("basketResponse", "success")
                .addData("basketTotal", addedFavouritesTotal)
                .addData("basketMovReached", true)
                .addData("menuItem_id", addedFavouritesIds)
                .addData("menuItem_price", addedFavouritesTotal)
                .addData("menuItem_quantity", addedFavouritesQuantity)
                .addData("menuItem_type", "multiple")
                .build())
    }

    /**
     * Logs the "attempt" counterpart of the event above, with the same basketAction. basketTotal
     * is fixed at 0.0 and basketMovReached at false, whatever is passed in. The full favourites
     * total goes only into menuItem_price.
     */
    fun trackFavouritesAvailable(
            allFavouritesIds: String,
            allFavouritesTotal: Double,
            allFavouritesQuantity: Int) {
        eventLogger.logEvent(TrackingEvent.Builder()
                .setType("CartInteraction")
                .addData("screenName", "/menu/reorder")
                .addData("basketAction", "add_favourites")
                .addData("basketResponse", "attempt")
                .addData("basketTotal", 0.0)
                .addData("basketMovReached", false)
                .addData("menuItem_id", allFavouritesIds)
                .addData("menuItem_price", allFavouritesTotal)
                .addData("menuItem_quantity", allFavouritesQuantity)
                .addData("menuItem_type", "multiple")
                .build())
    }

    /**
     * A Screen event carrying only the screen name, with no item data.
     */
    fun trackFavouritesOverlayDisplayed() {
        eventLogger.logEvent(TrackingEvent.Builder()
                .setType("Screen")
                .addData("screenName", "/menu/reorder")
                .build())
    }

}
