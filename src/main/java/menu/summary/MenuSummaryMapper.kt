/*
 * Builds the MenuSummary analytics record for a selected category id. Most fields come from the
 * DisplayMenu, while ids and availability come from the domain Menu. Missing override data falls
 * back to 0 or 0.0, but the basket delivery fee keeps BasketMenuHelper's -1.0 sentinel.
 */
package menu.summary

import app.basket.display.DisplayMenu
import app.basket.model.Basket
import app.menu.analytics.MenuSummary
import app.menu.model.Menu
import app.menu.util.MenuCategoryUtils

class MenuSummaryMapper {
    fun map(selectedCategoryId: String, displayMenu: DisplayMenu, domainMenu: Menu, basket: Basket?): MenuSummary {
        val selectedCategoryName = getCategoryName(selectedCategoryId, displayMenu)
        return MenuSummary(
            selectedCategoryId = selectedCategoryId,
            selectedCategoryName = selectedCategoryName,
            categoriesCount = displayMenu.categories.size,
            selectedCategoryIndex = MenuCategoryUtils.indexOfCategory(displayMenu, selectedCategoryId),
            cuisine = displayMenu.cuisines,
            merchant = displayMenu.restaurantName,
            score = displayMenu.override?.rating ?: 0.0,
            availabilityTime = displayMenu.override?.updatedAt ?: 0,
            availabilityStatus = BasketMenuHelper.getMenuAvailabilityLabel(domainMenu, displayMenu.override?.temporaryOffline),
            firstBandDeliveryFeeValue = displayMenu.override?.deliveryInfo?.deliveryFees?.firstBandFee ?: 0.0,
            secondBandDeliveryFeeValue = displayMenu.override?.deliveryInfo?.deliveryFees?.nextBandFees?.firstOrNull() ?: 0.0,
            basketDeliveryFeeValue = BasketMenuHelper.getBasketDeliveryFee(basket),
            menuGroupId = domainMenu.menuGroupId,
            menuVersion = domainMenu.menuVersion,
            serviceType = displayMenu.serviceInfo.serviceType.name,
            itemCount = displayMenu.items.size,
        )
    }

    /**
     * The first category with a matching id wins, and an id with no match gives "unknown".
     */
    private fun getCategoryName(selectedCategoryId: String, displayMenu: DisplayMenu): String {
        return displayMenu.categories.firstOrNull { category ->
            category.id == selectedCategoryId
        }?.name ?: "unknown"
    }
}
