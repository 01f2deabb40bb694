/*
 * Function object that forwards each clicked cross-sell item unchanged to the cross-sell UI
 * model's onClickAction.
 */
package app.valvivan.basket

import cyneza.ui.ValviVanBasketUiModel
import app.menu.model.DomainCrossSellItem

class ActionClickHandler(private val uiModel: ValviVanBasketUiModel.ValviVanCrossSellUiModel) : (DomainCrossSellItem) -> kotlin.Unit {
    override fun invoke(item: DomainCrossSellItem): kotlin.Unit {
        uiModel.onClickAction(item)
    }
}
