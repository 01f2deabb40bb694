/*
 * Immutable value carried by DisplayMenu.override, grouping temporary-offline status, rating,
 * offers, tag and delivery details.
 */
package com.renvalio.menu.model

import app.basket.display.DisplayTag
import com.renvalio.menu.network.model.DeliveryAdjustment

/**
 * offers and tag may be null, and a null offers list is distinct from an empty one.
 */
data class DisplayMenuOverride(
    val isTemporaryOffline: Boolean,
    val ratingAverage: Float,
    val ratingCount: Long,
    val offers: List<DisplayOffer>?,
    val tag: DisplayTag?,
    val deliveryAdjustment: DeliveryAdjustment,
    val deliveryInfo: DisplayDeliveryInfo
)
