/*
 * Holds the immutable screen state for a group basket: group details, an optional initiator with
 * editable items, read-only invitee baskets, optional cross-sell sections, preformatted totals and
 * the cancel-order sheet model. Callbacks travel inside the model, so the screen reports quantity
 * changes, removals and cross-sell clicks through lambdas it receives rather than through logic of
 * its own.
 */
package cyneza.ui

import app.basket.display.FeeType
import app.basket.model.BasketItemData
import app.basket.model.BrandedCrossSellUiState
import app.basket.model.CrossSellUiState
import app.listing.ListInteraction
import app.menu.model.DomainCrossSellItem
import app.menu.model.CrossSellInCarousel
import com.renvalio.menu.model.DisplayDeliveryFees
import kotlinx.collections.immutable.ImmutableList

data class ValviVanBasketUiModel(
    val groupName: String,
    val groupURL: String,
    val restaurantId: String,
    val completedOrders: Int,
    val initiatorUiModel: ParticipantUiModel.InitiatorUiModel?,
    val participants: ImmutableList<ParticipantUiModel.InviteeUiModel>,
    val crossSellUiModel: CrossSellUiModel?,
    val brandedCrossSellUiModel: BrandedCrossSellUiModel?,
    val total: TotalUiModel,
    val cancelOrderBottomSheetUiModel: CancelOrderBottomSheetUiModel,
) {
    /**
     * Gives initiator and invitee lists one shared shape so the same code can render both, while
     * each subtype narrows its item type.
     */
    sealed interface ParticipantUiModel {
        val participantId: String
        val name: String
        val hasCompletedOrder: Boolean
        val basketItems: ImmutableList<ParticipantItemUiModel>

        data class InitiatorUiModel(
            override val participantId: String,
            override val name: String,
            override val hasCompletedOrder: Boolean,
            override val basketItems: ImmutableList<ParticipantItemUiModel.InitiatorItemUiModel>,
        ) : ParticipantUiModel

        data class InviteeUiModel(
            override val participantId: String,
            override val name: String,
            override val basketItems: ImmutableList<ParticipantItemUiModel.InviteeItemUiModel>,
            override val hasCompletedOrder: Boolean,
        ) : ParticipantUiModel
    }

    /**
     * Only initiator items carry quantity and removal callbacks; invitee items expose the item
     * data alone.
     */
    sealed interface ParticipantItemUiModel {
        data class InitiatorItemUiModel(
            val basketItemData: BasketItemData,
            val onQuantityChanged: (Int) -> Unit,
            val onRemoveItem: () -> Unit,
        ) : ParticipantItemUiModel

        data class InviteeItemUiModel(
            val basketItemData: BasketItemData,
        ) : ParticipantItemUiModel
    }

    /**
     * Because these classes hold lambdas, data-class equality depends on the lambda references as
     * well as on the state.
     */
    data class CrossSellUiModel(
        val crossSellUiState: CrossSellUiState,
        val onClickAction: (DomainCrossSellItem) -> Unit,
    )

    data class BrandedCrossSellUiModel(
        val brandedCrossSellUiState: BrandedCrossSellUiState,
        val onClickAction: (CrossSellInCarousel) -> Unit,
        val handleListInteraction: (ListInteraction, entityName: String) -> Unit,
    )

    /**
     * Amounts arrive as display-ready strings, so this model does no arithmetic on them.
     */
    data class TotalUiModel(
        val subtotal: String,
        val adjustments: List<Adjustment>,
        val deliveryFee: DeliveryFee,
        val total: String,
    )

    /**
     * deliveryFees is nullable and independent of hasMoreInfo; nothing here ties the two together.
     */
    data class DeliveryFee(
        val name: String,
        val value: String,
        val deliveryFees: DisplayDeliveryFees?,
        val hasMoreInfo: Boolean,
    )

    data class Adjustment(
        val name: String,
        val value: String,
        val type: FeeType,
        val hasMoreInfo: Boolean,
    )
}
