/*
 * Immutable data class for one cross-sell product, with equality and copy covering all thirteen
 * fields.
 */
package app.menu.model

import app.menu.product.VariationType
import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.network.model.InitialProductInformation

/**
 * Only variationType and initialProductInformation may be null, so every other field must be
 * supplied when constructing.
 */
data class DomainCrossSellItem(
    val conversationId: String,
    val productId: String,
    val imageUrl: String,
    val name: String,
    val price: Double,
    val parentItemId: String,
    val variationType: VariationType?,
    val isPromoted: Boolean,
    val description: String,
    val hasVariablePrice: Boolean,
    val isMaxHeight: Boolean,
    val caloriesAndServings: DisplayCaloriesAndServings,
    val initialProductInformation: InitialProductInformation?,
)
