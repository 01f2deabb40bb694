/*
 * Closes the basket bottom sheet and then runs the supplied callback, in that order, on each
 * invocation.
 */
package app.valvivan.basket

import menu.valvivan.basket.ValviVanBasketViewModel

class DismissAndRunAction(
    private val viewModel: ValviVanBasketViewModel,
    private val onRun: () -> Unit
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        viewModel.dismissBottomSheet()
        onRun()
    }
}
