/*
 * No-argument action that shows the CancelOrder bottom sheet on the basket view model without
 * dismissing any sheet first.
 */
package app.valvivan.basket

import cyneza.ui.CancelOrderBottomSheetState
import menu.valvivan.basket.ValviVanBasketViewModel

class SelectNoneAction(
    private val viewModel: ValviVanBasketViewModel
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit =
        viewModel.showBottomSheet(CancelOrderBottomSheetState.CancelOrder)
}
