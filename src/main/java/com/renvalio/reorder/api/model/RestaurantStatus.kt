/*
 * Reorder is possible only when open, not temporarily offline, and reorderable, which defaults to
 * true.
 */
package com.renvalio.reorder.api.model

data class RestaurantStatus(
    val openNow: Boolean,
    val temporarilyOffline: Boolean,
    val reorderable: Boolean = true
) {
    fun reorderPossible(): Boolean {
        return openNow && !temporarilyOffline && reorderable
    }
}
