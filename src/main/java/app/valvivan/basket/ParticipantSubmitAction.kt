/*
 * Opens the DeleteParticipant bottom sheet for the given name and id, and stores the supplied
 * two-string action in that sheet state.
 */
package app.valvivan.basket

import cyneza.ui.CancelOrderBottomSheetState
import menu.valvivan.basket.ValviVanBasketViewModel

class ParticipantSubmitAction(
    private val viewModel: ValviVanBasketViewModel,
    private val action: (String, String) -> kotlin.Unit
) : (kotlin.String, kotlin.String) -> kotlin.Unit {
    override fun invoke(name: kotlin.String, id: kotlin.String): kotlin.Unit =
        viewModel.showBottomSheet(CancelOrderBottomSheetState.DeleteParticipant(name, id, action))
}
