/*
 * Internal value linking a variation id to its dish type, conversation and offline-display flag.
 */
package app.menu.model

import com.renvalio.menu.domain.model.DishType

internal data class DomainDishItem(
    val variationId: String,
    val type: DishType,
    val displayWhenOffline: Boolean,
    val conversationId: String,
)
