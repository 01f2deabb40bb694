/*
 * Picks how to take the user out of the basket by role: an initiator deletes the whole basket,
 * while a participant only leaves it.
 */
package app.menu.domain

import app.result.ResultWrapper
import basket.model.MemberRole
import basket.repository.BasketRepository
import basket.repository.BasketError

class BasketRoleRemovalUseCase(private val basketRepository: BasketRepository) {
    suspend fun removeFromBasketByRole(participantRole: MemberRole): ResultWrapper<BasketError, Unit> {
        return when (participantRole) {
            MemberRole.INITIATOR -> basketRepository.deleteBasket()
            MemberRole.PARTICIPANT -> basketRepository.leaveBasket()
        }
    }
}
