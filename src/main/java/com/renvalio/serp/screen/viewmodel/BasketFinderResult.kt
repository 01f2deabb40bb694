package com.renvalio.serp.screen.viewmodel

import com.renvalio.utilities.livedata.SingleLiveEvent

/**
 * The active basket shown by the basket finder button and bottom sheet. The two events are read
 * once each.
 */
data class BasketFinderResult(
    val restaurantLogoUrl: String,
    val restaurantName: String,
    val numberOfItems: Int,
    val basketSubtotal: Double,
    val dishSearchSuggestionsActivated: Boolean,
    val openBasketBottomSheet: SingleLiveEvent<Boolean> = SingleLiveEvent(false),
    val showBasketClearedInfo: SingleLiveEvent<Boolean> = SingleLiveEvent(false)
)
