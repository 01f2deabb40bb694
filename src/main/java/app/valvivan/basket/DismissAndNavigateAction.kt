/*
 * No-argument action that sends DismissDialogEvent to the menu view model when invoked.
 */
package app.valvivan.basket

import app.event.DismissDialogEvent
import menu.viewmodel.MenuViewModel

class DismissAndNavigateAction(
    private val menuViewModel: MenuViewModel
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit = menuViewModel.handleEvent(DismissDialogEvent)
}
