package com.renvalio.menu.analytics

/**
 * Where a basket change started, so the add/remove events can tell which part of the menu led to it.
 */
sealed class BasketActionOriginTracking {
    object UndoingSwipe : BasketActionOriginTracking()
    data class CrossSell(val conversationId: String) : BasketActionOriginTracking()
    object AddShowcasePopular : BasketActionOriginTracking()
    data class Search(val searchText: String, val searchResultsCount: Int) : BasketActionOriginTracking()
    object Other : BasketActionOriginTracking()
}
