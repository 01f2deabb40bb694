/*
 * Decides whether offline items should be hidden, gated by a feature flag and, per storefront,
 * also by grocery type.
 */
package app.grocery.menu

import app.menu.features.GroceryHideOfflineItemsFeature
import app.shop.ShopType
import app.shop.isGrocery

class GroceryMenuDelegate(private val groceryHideOfflineItemsFeature: GroceryHideOfflineItemsFeature) {
    fun isEnabled() = groceryHideOfflineItemsFeature.isEnabled()

    fun isEnabledFor(storeFrontType: ShopType) = storeFrontType.isGrocery() && groceryHideOfflineItemsFeature.isEnabled()
}
