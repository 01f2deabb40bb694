/*
 * Reduces a menu and an optional override to a MenuSummary holding the restaurant name, the id and
 * service fee figures.
 */
package menu.display

import app.basket.display.MenuSummary
import app.menu.model.Menu
import javax.inject.Inject
import remote.MenuOverride

class MenuSummaryMapper @Inject constructor() {

    fun createMenuSummary(
        menuData: Menu,
        menuOverrideData: MenuOverride?
    ) = MenuSummary(
        restaurantName = menuData.restaurantName,
        restaurantId = menuData.restaurantId,
        serviceFeeAmount = menuOverrideData?.serviceFee?.amount ?: 0f,
        actualServiceFee = menuOverrideData?.serviceFee?.threshold ?: 0L
    )
}
