/*
 * OrderEvent pairing the changed BasketItem with the product ID and name, the complex and deal
 * flags, and the origin tracking of the basket action.
 */
package app.event

import com.renvalio.menu.analytics.BasketActionOriginTracking
import app.menu.model.BasketItem

data class ItemUpdatedEvent(val basketChanges: BasketItem,
                            val productId: String,
                            val productName: String,
                            val isComplex: Boolean,
                            val isDeal: Boolean,
                            val basketActionOriginTracking: BasketActionOriginTracking) : OrderEvent()
