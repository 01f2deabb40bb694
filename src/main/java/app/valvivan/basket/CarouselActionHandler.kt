/*
 * Function object that forwards a carousel list interaction and its conversation id unchanged to
 * the branded cross-sell model's handleListInteraction.
 */
package app.valvivan.basket

import cyneza.ui.ValviVanBasketUiModel
import carousel.CarouselAction

class CarouselActionHandler(private val uiModel: ValviVanBasketUiModel.BrandedCrossSellUiModel) : (CarouselAction, kotlin.String) -> kotlin.Unit {
    override fun invoke(carouselAction: CarouselAction, conversationId: kotlin.String): kotlin.Unit {
        uiModel.handleListInteraction(carouselAction, conversationId)
    }
}
