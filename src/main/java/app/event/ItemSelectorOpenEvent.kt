/*
 * OrderEvent describing an opened item selector: product ID and name, variations, price, start
 * quantity, the complex, deal and editing flags, whether a dish image exists, and action origin
 * tracking.
 */
package app.event

import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.model.DisplayItemSelectorVariation

data class ItemSelectorOpenEvent(
    val productId: String,
    val productName: String,
    val variations: List<DisplayItemSelectorVariation>,
    val price: Double,
    val startQuantity: Int,
    val isComplex: Boolean,
    val isDeal: Boolean,
    val isEditing: Boolean,
    val hasDishImage: Boolean,
    val basketActionOriginTracking: BasketActionOriginTracking) : OrderEvent()
