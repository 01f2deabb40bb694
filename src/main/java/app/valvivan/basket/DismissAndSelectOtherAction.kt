/*
 * Replaces the current bottom sheet with the group-management sheet by showing
 * CancelOrderBottomSheetState.ManageGroup, and nothing is dismissed first.
 */
package app.valvivan.basket

import cyneza.ui.CancelOrderBottomSheetState
import menu.valvivan.basket.ValviVanBasketViewModel

class DismissAndSelectOtherAction(
    private val viewModel: ValviVanBasketViewModel
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit =
        viewModel.showBottomSheet(CancelOrderBottomSheetState.ManageGroup)
}
