/*
 * Closes the basket bottom sheet, then sends LeaveGroupOrderEvent to the menu view model, so
 * leaving the group happens after dismissal.
 */
package app.valvivan.basket

import menu.valvivan.basket.ValviVanBasketViewModel
import app.event.LeaveGroupOrderEvent
import menu.viewmodel.MenuViewModel

class DismissAndUpdateAction(
    private val viewModel: ValviVanBasketViewModel,
    private val menuViewModel: MenuViewModel
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        viewModel.dismissBottomSheet()
        menuViewModel.handleEvent(LeaveGroupOrderEvent)
    }
}
