/*
 * A navigation request that says whether the item is complex, gives two offer flags, and records
 * where the basket action began.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.analytics.BasketActionOriginTracking

/**
 * conversationId defaults to null, so callers with no conversation can leave it out.
 */
data class GoToItemSelectorScreenEvent(
    val isComplexItem: Boolean,
    val offerBogof: Boolean,
    val offerBogohp: Boolean,
    val basketActionOriginTracking: BasketActionOriginTracking,
    val conversationId: String? = null
) : NavigationEvent()
