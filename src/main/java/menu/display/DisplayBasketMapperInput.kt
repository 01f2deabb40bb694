/*
 * Bundles everything DisplayBasketMapper.map needs; a null basket makes it return the placeholder
 * empty basket.
 */
package menu.display

import app.basket.model.Basket
import app.menu.model.DomainCrossSells
import app.menu.model.Menu
import app.menu.model.VisibilityState
import app.menu.offer.MenuOverride

data class DisplayBasketMapperInput(
    val menuOverride: MenuOverride?,
    val domainMenu: Menu,
    val basket: Basket?,
    val crossSells: DomainCrossSells,
    val stampCardDiscountToggleState: VisibilityState,
)
