/*
 * Builds a map from offer menu-item id to a value computed by the caller, drawing on items from
 * every notification that pass the caller's predicate.
 */
package menu.display

import app.menu.offer.OfferMenuItem
import app.menu.offer.OfferNotification

internal class FilteredMenuMapBuilder {

    fun <T> buildFilteredMap(
        offerNotifications: List<app.menu.offer.OfferNotification>?,
        filterPredicate: (OfferNotification, OfferMenuItem) -> Boolean,
        valueMapper: (OfferNotification, OfferMenuItem) -> T
    ): Map<String, T> {
        // A null list gives an empty map. When an id appears more than once, distinctBy keeps its
        // first occurrence, e.g. id a in notifications N1 then N2 maps to N1's value.
        return offerNotifications.orEmpty().flatMap { notification ->
            notification.menuItems.filter { item ->
                filterPredicate(notification, item)
            }.map { finalItem -> finalItem.id to valueMapper(notification, finalItem) }
        }.distinctBy { (tag) ->
            tag
        }.associate { it }
    }
}
