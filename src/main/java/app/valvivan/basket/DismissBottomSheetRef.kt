/*
 * No-argument action that only dismisses the basket view model's bottom sheet.
 */
package app.valvivan.basket

import menu.valvivan.basket.ValviVanBasketViewModel

class DismissBottomSheetRef(
    private val viewModel: ValviVanBasketViewModel
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        viewModel.dismissBottomSheet()
    }
}
