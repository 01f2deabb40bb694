/*
 * Closes the bottom sheet first, then confirms checkout on the same basket view model.
 */
package app.valvivan.basket

import menu.valvivan.basket.ValviVanBasketViewModel

class DismissAndResetAction(
    private val viewModel: ValviVanBasketViewModel
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        viewModel.dismissBottomSheet()
        viewModel.confirmCheckout()
    }
}
