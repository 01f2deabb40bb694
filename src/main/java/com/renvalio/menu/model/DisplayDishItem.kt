package com.renvalio.menu.model

import com.renvalio.menu.domain.model.DishType
import com.renvalio.menu.network.model.ImageSource

/**
 * A dish of the showcase on the landing page. category is the name of the first category listing
 * the dish's item, or empty.
 */
data class DisplayDishItem(
    val variationId: String,
    val name: String,
    val variationName: String,
    val category: String,
    val price: Double,
    val type: DishType,
    val images: List<ImageSource>
)
