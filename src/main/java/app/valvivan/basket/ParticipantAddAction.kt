/*
 * Forwards a participant name and id, in that order, to the basket view model's
 * deleteParticipantFromGroup.
 */
package app.valvivan.basket

import menu.valvivan.basket.ValviVanBasketViewModel

class ParticipantAddAction(
    private val viewModel: ValviVanBasketViewModel
) : (kotlin.String, kotlin.String) -> kotlin.Unit {
    override fun invoke(participantName: kotlin.String, participantId: kotlin.String): kotlin.Unit =
        viewModel.deleteParticipantFromGroup(participantName, participantId)
}
