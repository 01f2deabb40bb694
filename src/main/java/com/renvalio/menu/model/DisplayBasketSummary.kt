/*
 * Carries a basket's priced summary as one basket adapter row: totals, delivery charge,
 * adjustments, spend-more amount, applied restaurant and category offers, offer prompts, discount,
 * whether a meal item is required, and the service type.
 */
package com.renvalio.menu.model

import com.renvalio.basketapi.network.model.response.Adjustment
import com.renvalio.basketapi.network.model.response.CategoryOffer
import com.renvalio.basketapi.network.model.response.Offer
import com.renvalio.basketapi.network.model.response.RestaurantOffer
import app.menu.model.ServiceType
import com.renvalio.menu.ui.adapter.BasketAdapterDataType

data class DisplayBasketSummary(
    val total: Double,
    val subTotal: Double,
    val deliveryCharge: Double,
    val adjustments: List<Adjustment>,
    val spendMore: Double,
    val restaurantOfferApplied: RestaurantOffer?,
    val categoryOffersApplied: List<CategoryOffer>,
    val offerPrompts: Offer?,
    val discountApplied: Double,
    val requiresMealItem: Boolean,
    val serviceType: ServiceType
) : BasketAdapterDataType
