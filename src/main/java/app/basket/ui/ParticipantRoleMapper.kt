/*
 * Picks the cancel-order bottom sheet variant for a member role. The when covers both roles and
 * has no else branch.
 */
package app.basket.ui

import cyneza.ui.CancelOrderBottomSheetUiModel
import participants.MemberRole

class ParticipantRoleMapper {

    fun mapParticipantRole(
        participantRole: MemberRole
    ) = when (participantRole) {
        MemberRole.INITIATOR -> CancelOrderBottomSheetUiModel.Initiator
        MemberRole.PARTICIPANT -> CancelOrderBottomSheetUiModel.Participant
    }
}
