/*
 * Turns a DisplayCyneZa into the ValviVanBasketUiModel for a group basket, returning null when it
 * has no group summary. Basket items are split between the initiator and each participant by
 * matching item variation ids against that member's line ids. Cross-sell, branded upsell and
 * totals sections are built from the same display basket. Callbacks placed in the model capture
 * dispatchUiEvent and the restaurant id, so UI taps become OrderEvents. Fee row visibility is read
 * from the feature flags and deposit config when the model is built.
 */
package app.basket.ui

import android.content.Context
import app.basket.display.BasketSummary
import app.basket.display.DisplayBasketAdjustment
import app.basket.display.DisplayBasketItem
import app.basket.display.DisplayCyneZa
import app.basket.display.Discount
import app.basket.display.FeeType
import app.event.BasketItemQuantityChangedEvent
import app.event.BasketItemRemoveEvent
import app.event.EditCrossSellInCarouselEvent
import app.event.EditCrossSellItemInBasketEvent
import app.event.LogCarouselAction
import app.event.OrderEvent
import app.format.AmountFormatter
import app.format.PriceFormatter
import app.menu.features.MenuDsaFeeTransparencyFlag
import app.menu.features.MenuShowServiceFeeInfoFlag
import app.menu.model.DomainCrossSellItem
import app.menu.model.ServiceType
import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.model.DisplayDeliveryFees
import deposit.DepositInfoTextConfig
import cyneza.ui.ValviVanBasketUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import loadable.toLoadableList
import participants.BasketMember
import participants.MemberRole
import participants.MemberRoleResolver
import participants.MemberStatus
import productinfo.InitialProductInfoField
import productinfo.InitialProductInfoFormatter
import resources.StringResources
import uimodel.BasketItemUiModel
import uimodel.BrandedCrossSellItemUiModel
import uimodel.BrandedCrossSellUiState
import uimodel.CrossSellItemUiModel
import uimodel.CrossSellUiState
import uitext.UiText
import uitext.UiTextArgs

class BasketUiMapper(
    private val context: Context,
    private val moneyFormatter: PriceFormatter,
    private val initialProductInfoFormatter: InitialProductInfoFormatter,
    private val valviVanCancelUiModelFactory: ParticipantRoleMapper,
    private val formatAdjustmentValue: AmountFormatter,
    private val depositInfoTextConfig: DepositInfoTextConfig,
    private val menuShowServiceFeeInfoFeature: MenuShowServiceFeeInfoFlag,
    private val menuDsaFeeTransparencyFeature: MenuDsaFeeTransparencyFlag
) {

    /**
     * The group summary is the gate: without it no section is built. The ready count includes
     * every member with READY status, initiator included. The initiator entry is null if no member
     * has the INITIATOR role.
     */
    fun toBasketUiModel(
        displayCyneZa: DisplayCyneZa,
        dispatchUiEvent: (event: OrderEvent) -> Unit
    ): ValviVanBasketUiModel? =
        displayCyneZa.groupSummary?.let { groupSummary ->
            ValviVanBasketUiModel(
                groupName = groupSummary.groupName,
                groupUrl = groupSummary.groupUrl,
                restaurantId = displayCyneZa.restaurantId,
                numberOfReadyParticipants = groupSummary.members.countReadyParticipants(),
                initiatorParticipant = groupSummary.members.buildInitiatorParticipant(displayCyneZa.displayBasket.items, dispatchUiEvent),
                invitedParticipants = groupSummary.members.mapParticipants(displayCyneZa.displayBasket.items),
                crossSell = mapCrossSellSection(displayCyneZa, dispatchUiEvent),
                upsell = mapUpsellCarousel(displayCyneZa, dispatchUiEvent),
                basketTotal = mapBasketSummary(displayCyneZa.displayBasket.basketSummary),
                cancelOrderBottomSheetUiModel = valviVanCancelUiModelFactory.mapParticipantRole(
                    MemberRoleResolver.resolve(groupSummary)
                )
            )
        }

    /**
     * Subtotal and total use the same symbol-with-space formatting as item prices. There is one
     * adjustment row per adjustment, in input order.
     */
    private fun mapBasketSummary(basketSummary: BasketSummary) = ValviVanBasketUiModel.TotalUiModel(
        subtotal = moneyFormatter.formatWithSymbol(basketSummary.subtotal, addSpace = true),
        adjustments = buildAdjustmentRows(context, basketSummary.adjustments),
        deliveryFees = buildDeliveryFeeRow(context, basketSummary.deliveryCharge, basketSummary.deliveryFees, basketSummary.serviceType),
        totalIncAdj = moneyFormatter.formatWithSymbol(basketSummary.total, addSpace = true)
    )

    private fun buildAdjustmentRows(context: Context, adjustments: List<DisplayBasketAdjustment>) =
        adjustments.map { adjustment ->
            ValviVanBasketUiModel.AdjustmentUiModel(
                adjustmentTitle = adjustment.getAdjustmentTitle(context),
                adjustmentValue = adjustment.formatAdjustmentLabel(),
                adjustmentType = adjustment.type,
                isSectionVisible = adjustment.type.isAdjustmentVisible()
            )
        }

    /**
     * The delivery fee row is always present; only its isSectionVisible flag decides whether it
     * shows. The raw DisplayDeliveryFees is passed through unformatted next to the formatted
     * charge.
     */
    private fun buildDeliveryFeeRow(
        context: Context,
        deliveryCharge: Double,
        deliveryFees: DisplayDeliveryFees,
        serviceType: ServiceType
    ) = ValviVanBasketUiModel.DeliveryFee(
        title = context.getString(StringResources.delivery_fee),
        price = moneyFormatter.formatWithSymbol(deliveryCharge, addSpace = true),
        deliveryFees = deliveryFees,
        isSectionVisible = serviceType.isDeliveryFeeShown()
    )

    /**
     * True only for DELIVERY with the DSA transparency flag on; any other service type hides the
     * delivery fee row whatever the flag says.
     */
    private fun ServiceType.isDeliveryFeeShown() = this == ServiceType.DELIVERY && menuDsaFeeTransparencyFeature.isEnabled

    /**
     * The when has no else branch, so adding a FeeType value forces a visibility decision here.
     * Deposit groups show only when there is deposit info text to go with them.
     */
    private fun FeeType.isAdjustmentVisible() = when (this) {
        FeeType.ServiceFee -> menuShowServiceFeeInfoFeature.isEnabled
        FeeType.BagFee -> menuDsaFeeTransparencyFeature.isEnabled
        FeeType.ItemDepositGroup -> depositInfoTextConfig.depositInfo.text.isNotBlank()
        FeeType.Unknown -> false
    }

    /**
     * The money formatting is handed to the amount formatter as a lambda, so both the adjustment
     * rows and the item prices use the same currency style.
     */
    private fun DisplayBasketAdjustment.formatAdjustmentLabel() =
        formatAdjustmentValue.formatWith(adjustmentValue) {
            moneyFormatter.formatWithSymbol(it, addSpace = true)
        }

    /**
     * Only the bag fee gets a fixed localised title. Every other type shows the adjustment's own
     * name.
     */
    private fun DisplayBasketAdjustment.getAdjustmentTitle(context: Context) = when (type) {
        FeeType.BagFee -> context.getString(StringResources.menu_bag_fee)
        FeeType.ServiceFee -> name
        FeeType.ItemDepositGroup -> name
        FeeType.Unknown -> name
    }

    /**
     * A zero amount gives an empty string, so no "-0" amount is shown. A non-zero amount is
     * formatted and prefixed with a minus sign, e.g. 2.5 becomes "-" plus the formatted 2.5.
     */
    private fun Double.formatDiscountAmount() = if (this != 0.0) {
        "-${moneyFormatter.formatWithSymbol(this, addSpace = true)}"
    } else {
        ""
    }

    /**
     * Returns null when the basket has no branded cross-sell. Tapping an item dispatches an edit
     * event that carries the tapped card's carousel position. Impressions are forwarded as
     * LogCarouselAction events.
     */
    private fun mapUpsellCarousel(
        displayCyneZa: DisplayCyneZa,
        dispatchUiEvent: (event: OrderEvent) -> Unit
    ): ValviVanBasketUiModel.BrandedCrossSellUiModel? =
        displayCyneZa.displayBasket.brandedCrossSell?.let { domainBrandedCrossSell ->
            val subtitles = domainBrandedCrossSell.crossSellItems.buildCrossSellSubtitles()
            // One flag for the whole carousel: if any item has a non-blank subtitle, every card
            // gets showCalorie true. For example, subtitles "", "" and "120 kcal" give true on all
            // three cards.
            val showCalorie = subtitles.any { subtitle -> subtitle.isNotBlank() }
            // Allergen display is likewise all-or-nothing: it is based on whether any item has a
            // non-blank description. Subtitles are read by index below, which matches the items
            // because they were mapped from the same list.
            val showAllergen = domainBrandedCrossSell.crossSellItems.any { it.description.isNotBlank() }
            ValviVanBasketUiModel.BrandedCrossSellUiModel(
                brandedCrossSellUiState = BrandedCrossSellUiState(
                    brandedCrossSell = domainBrandedCrossSell,
                    crossSellItems = domainBrandedCrossSell.crossSellItems.mapIndexed { index, item ->
                        BrandedCrossSellItemUiModel(
                            price = moneyFormatter.formatPrice(item.price),
                            initialProductInfo = subtitles[index],
                            showCalorie = showCalorie,
                            showAllergen = showAllergen
                        )
                    }.toLoadableList()
                ),
                onBrandedCrossSellItemSelected = { crossSellInCarousel ->
                    val brandedCrossSellItem = crossSellInCarousel.brandedCrossSellItem
                    dispatchUiEvent(
                        EditCrossSellInCarouselEvent(
                            displayCyneZa.restaurantId,
                            brandedCrossSellItem.productId,
                            brandedCrossSellItem.parentItemId,
                            brandedCrossSellItem.variationType,
                            brandedCrossSellItem.conversationId,
                            crossSellInCarousel.position
                        )
                    )
                },
                onImpression = { carouselAction, conversationId ->
                    dispatchUiEvent(LogCarouselAction(carouselAction, conversationId))
                }
            )
        }

    /**
     * Returns null when there is no plain cross-sell. Items are built by walking the subtitles and
     * reading the price at the same index in crossSellItems. The indexes line up because the
     * subtitles are a one-to-one map of that list.
     */
    private fun mapCrossSellSection(
        displayCyneZa: DisplayCyneZa,
        dispatchUiEvent: (event: OrderEvent) -> Unit
    ): ValviVanBasketUiModel.CrossSellUiModel? =
        displayCyneZa.displayBasket.crossSell?.let { domainCrossSell ->
            ValviVanBasketUiModel.CrossSellUiModel(
                crossSellUiState = CrossSellUiState(
                    crossSell = domainCrossSell,
                    items = domainCrossSell.crossSellItems.buildCrossSellSubtitles().mapIndexed { index, subtitle ->
                        CrossSellItemUiModel(
                            price = moneyFormatter.formatPrice(domainCrossSell.crossSellItems[index].price),
                            initialProductInfo = subtitle
                        )
                    }.toLoadableList()
                ),
                onCrossSellItemSelected = { crossSellItem ->
                    dispatchUiEvent(
                        EditCrossSellItemInBasketEvent(
                            displayCyneZa.restaurantId,
                            crossSellItem.productId,
                            crossSellItem.parentItemId,
                            crossSellItem.variationType,
                            crossSellItem.conversationId
                        )
                    )
                }
            )
        }

    /**
     * Produces one subtitle per item, in the same order as the items. Only the
     * calories-and-servings and deposit fields are enabled, and the mapper's own context resources
     * are used.
     */
    private fun List<DomainCrossSellItem>.buildCrossSellSubtitles() =
        this.map { crossSellItem ->
            initialProductInfoFormatter.format(
                initialProductInformation = crossSellItem.initialProductInformation,
                caloriesAndServings = crossSellItem.caloriesAndServings,
                resources = context.resources,
                enabledFields = listOf(
                    InitialProductInfoField.CaloriesAndServings,
                    InitialProductInfoField.Deposit
                )
            )
        }

    /**
     * Uses the first member with the INITIATOR role; any further initiators are ignored, and the
     * result is null when none exists. Only the initiator gets editable items with quantity and
     * remove callbacks.
     */
    private fun List<BasketMember>.buildInitiatorParticipant(
        basketItems: List<DisplayBasketItem>,
        dispatchUiEvent: (event: OrderEvent) -> Unit
    ) = find { it.role == MemberRole.INITIATOR }?.let { initiatorMember ->
        ValviVanBasketUiModel.ParticipantUiModel.InitiatorUiModel(
            id = initiatorMember.participantId,
            firstName = initiatorMember.name,
            isParticipantReady = initiatorMember.status == MemberStatus.READY,
            items = initiatorMember.mapInitiatorBasketItems(basketItems, dispatchUiEvent)
        )
    }

    /**
     * An item belongs to this member if any of its variation ids equals one of the member's line
     * or additional-line ids. Items with no match are dropped. The result keeps basketItems order,
     * not the order of the member's lines.
     */
    private fun BasketMember.mapInitiatorBasketItems(
        basketItems: List<DisplayBasketItem>,
        dispatchUiEvent: (event: OrderEvent) -> Unit
    ): ImmutableList<ValviVanBasketUiModel.ParticipantItemUiModel.InitiatorItemUiModel> {
        // Ids from lines and from additionalLines are merged, so an item is kept if it matches
        // either kind.
        val allVariationIds = (lines.map { it.id } + additionalLines.map { it.id })
        // The matched id is kept for the remove callback. The quantity callback instead sends a
        // copy of the item with the new quantity.
        return basketItems.mapNotNull { basketItem ->
            allVariationIds.firstOrNull { basketItem.variationIds.contains(it) }?.let { matchingVariationId ->
                ValviVanBasketUiModel.ParticipantItemUiModel.InitiatorItemUiModel(
                    item = mapBasketItem(basketItem),
                    onQuantityTap = { quantity ->
                        dispatchUiEvent(BasketItemQuantityChangedEvent(item = basketItem.copy(quantity = quantity)))
                    },
                    onRemoveTap = {
                        val itemIndex = basketItems.indexOfFirst { item -> item.variationIds.contains(matchingVariationId) }
                        dispatchUiEvent(BasketItemRemoveEvent(index = itemIndex, originTracking = BasketActionOriginTracking.BasketRemove))
                    }
                )
            }
        }.toImmutableList()
    }

    /**
     * Uses the same id matching as the initiator's items but adds no callbacks, so invitee items
     * are display-only.
     */
    private fun BasketMember.mapParticipantItemSummaries(
        basketItems: List<DisplayBasketItem>
    ): ImmutableList<ValviVanBasketUiModel.ParticipantItemUiModel.InviteeItemUiModel> {
        val allVariationIds = (lines.map { it.id } + additionalLines.map { it.id })
        return basketItems.mapNotNull { basketItem ->
            allVariationIds.firstOrNull { basketItem.variationIds.contains(it) }?.let {
                // The matched id is not needed here; a match only decides whether the item is
                // included.
                ValviVanBasketUiModel.ParticipantItemUiModel.InviteeItemUiModel(
                    item = mapBasketItem(basketItem)
                )
            }
        }.toImmutableList()
    }

    /**
     * Only PARTICIPANT members become invitees, in member-list order. The initiator is excluded
     * because it is mapped separately.
     */
    private fun List<BasketMember>.mapParticipants(basketItems: List<DisplayBasketItem>): ImmutableList<ValviVanBasketUiModel.ParticipantUiModel.InviteeUiModel> =
        filter { it.role == MemberRole.PARTICIPANT }.map { it.mapParticipant(basketItems) }.toImmutableList()

    private fun BasketMember.mapParticipant(basketItems: List<DisplayBasketItem>) = ValviVanBasketUiModel.ParticipantUiModel.InviteeUiModel(
        id = participantId,
        name = name,
        items = mapParticipantItemSummaries(basketItems),
        isReady = status == MemberStatus.READY
    )

    /**
     * Counts every member in the list regardless of role.
     */
    private fun List<BasketMember>.countReadyParticipants() = count { participant -> participant.status == MemberStatus.READY }

    /**
     * All detail texts are passed through. The show-more label and section visibility are computed
     * from the offer and detail counts.
     */
    private fun mapBasketItem(item: DisplayBasketItem) = BasketItemUiModel(
        name = item.name,
        price = moneyFormatter.formatWithSymbol(item.price, addSpace = true),
        offers = item.offers.buildOfferLabels(),
        details = item.details.map { it.text },
        detailsShownLabel = buildShowMoreText(item.details.size),
        sectionVisibility = computeSectionVisibility(
            noOffers = item.offers.isEmpty(),
            noDetails = item.details.isEmpty()
        ),
        quantity = item.quantity,
        isRemovable = item.isRemovable
    )

    /**
     * Each discount becomes a pair of a label resource and its minus-prefixed amount. A zero value
     * leaves the amount empty while the label stays.
     */
    private fun List<Discount>.buildOfferLabels() = map { discount ->
        when (discount) {
            is Discount.ItemLevelDiscount -> Pair(
                UiText.fromResource(StringResources.basket_item_item_level_discount_text),
                discount.value.formatDiscountAmount()
            )
            is Discount.FreeItem -> Pair(
                UiText.fromResource(StringResources.basket_item_free_item_offer_text),
                discount.value.formatDiscountAmount()
            )
        }
    }

    /**
     * Gives the number of hidden details. For example, 5 details give a show-more count of 3,
     * while 2 or fewer give an empty text.
     */
    private fun buildShowMoreText(detailsSize: Int) = if (detailsSize > MAX_DETAILS_SHOWN) {
        UiText.fromResource(StringResources.complex_item_basket_line_show_more, UiTextArgs.Count(detailsSize - MAX_DETAILS_SHOWN))
    } else {
        UiText.fromString("")
    }

    /**
     * Returns 4 when the item has neither offers nor details, and 0 otherwise.
     */
    private fun computeSectionVisibility(noOffers: Boolean, noDetails: Boolean) = if (noOffers && noDetails) {
        4
    } else {
        0
    }

    companion object {
        /**
         * The threshold for the show-more count. The details list itself is passed in full.
         */
        private const val MAX_DETAILS_SHOWN = 2
    }
}
