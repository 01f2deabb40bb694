/*
 * Returns a copy of DisplayItems that keeps only the items not flagged unavailable.
 */
package app.basket.display

fun DisplayItems.withoutUnavailableItems(): DisplayItems = copy(
    items = items.filter { item -> !item.itemUnavailable },
)
