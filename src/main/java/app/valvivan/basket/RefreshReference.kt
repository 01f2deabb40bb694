/*
 * No-argument action that asks the basket view model to refresh on each call.
 */
package app.valvivan.basket

import menu.valvivan.basket.ValviVanBasketViewModel

class RefreshReference(
    private val viewModel: ValviVanBasketViewModel
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        viewModel.refresh()
    }
}
