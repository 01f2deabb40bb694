package app.event

import com.renvalio.menu.domain.model.DishType

/**
 * Event to trigger an edit of the matched dish in the showcase
 */
internal data class EditItemInDishShowcaseEvent(
    val variationId: String,
    val type: DishType,
    val restaurantId: String
) : OrderEvent()
