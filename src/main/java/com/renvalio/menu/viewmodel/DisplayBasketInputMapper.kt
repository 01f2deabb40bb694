/*
 * Combines cross-sells with a menu, basket and item-list triple into the input for the display
 * basket mapper.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.model.mapper.DisplayBasketMapperInput

internal object DisplayBasketInputMapper :
    (DomainCrossSells, Triple<DomainMenu, Basket, List<DomainItem>>) -> DisplayBasketMapperInput {
    /**
     * Only the first two parts of the triple are used, and the item list is dropped.
     */
    override fun invoke(
        crossSells: DomainCrossSells,
        menuAndBasket: Triple<DomainMenu, Basket, List<DomainItem>>
    ) =
        DisplayBasketMapperInput(menuAndBasket.first, menuAndBasket.second, crossSells)

}
