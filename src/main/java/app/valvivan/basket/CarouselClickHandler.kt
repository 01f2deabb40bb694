/*
 * Function object that passes each clicked carousel cross-sell item straight to the branded
 * cross-sell model's onClickAction.
 */
package app.valvivan.basket

import cyneza.ui.ValviVanBasketUiModel
import app.menu.model.CrossSellInCarousel

class CarouselClickHandler(private val uiModel: ValviVanBasketUiModel.BrandedCrossSellUiModel) : (CrossSellInCarousel) -> kotlin.Unit {
    override fun invoke(item: CrossSellInCarousel): kotlin.Unit {
        uiModel.onClickAction(item)
    }
}
