package com.renvalio.basketapi.network.mapper

import com.renvalio.basketapi.network.model.response.BasketSummary

/**
 * How many items the basket holds: the quantities of its products and of its deals added up, a
 * deal counting as one item whatever it contains.
 */
fun BasketSummary.mapNumberOfItems(): Int =
    products.sumOf { it.quantity } + deals.sumOf { it.quantity }
