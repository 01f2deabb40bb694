/*
 * Builds the DomainBasketTray summary from a basket and the latest sync event. When the basket's
 * group order has a member with the INITIATOR role, the item count and prices are summed from that
 * member's lines and discount lines. Otherwise they come from the basket content's quantity
 * calculator and price breakdown. Missing values fall back to zero or false, so a null basket
 * yields an empty tray that is not syncing.
 */
package app.menu.mapper

import basket.Basket
import basket.BasketMember
import basket.MemberRole
import app.menu.model.DomainBasketTray
import basketquantity.BasketQuantityCalculator
import app.event.SyncEvent

class BasketStateMapper {

    private fun findGroupOrderInitiator(basket: Basket?): BasketMember? =
        basket?.groupOrder?.members?.firstOrNull { it.role == MemberRole.INITIATOR }

    /**
     * Adds regular and discount line quantities; for example, lines of 2 and 1 plus one discount
     * line of 1 give 4.
     */
    private fun sumItemCount(member: BasketMember): Int {
        val lines = member.lines.sumOf { it.quantity }
        val discounts = member.discountLines.sumOf { it.quantity }
        return lines + discounts
    }

    private fun getItemCount(basket: Basket?, isGroupOrderInitiator: Boolean): Int? =
        if (isGroupOrderInitiator) {
            findGroupOrderInitiator(basket)?.let(::sumItemCount)
        } else {
            basket?.content?.let(BasketQuantityCalculator::calculate)
        }

    /**
     * Outside a group order the base price is the breakdown's total, while getTotalPrice reads the
     * subtotal. For the initiator, both sum the same member prices.
     */
    private fun getBasePrice(basket: Basket?, isGroupOrderInitiator: Boolean): Double? =
        if (isGroupOrderInitiator) {
            findGroupOrderInitiator(basket)?.let(::sumPrice)
        } else {
            basket?.content?.priceBreakdown?.total
        }

    private fun sumPrice(member: BasketMember): Double {
        val lines = member.lines.sumOf { it.price }
        val discounts = member.discountLines.sumOf { it.price }
        return lines + discounts
    }

    private fun getTotalPrice(basket: Basket?, isGroupOrderInitiator: Boolean): Double? =
        if (isGroupOrderInitiator) {
            findGroupOrderInitiator(basket)?.let(::sumPrice)
        } else {
            basket?.content?.priceBreakdown?.subtotal
        }

    private fun hasGroupOrderInitiator(basket: Basket?): Boolean =
        findGroupOrderInitiator(basket) != null

    fun toBasketState(
        basketAndState: Pair<Basket?, SyncEvent>
    ): DomainBasketTray {
        val (basket, event) = basketAndState
        val isGroupOrderInitiator = hasGroupOrderInitiator(basket)
        val itemCount = getItemCount(basket, isGroupOrderInitiator) ?: 0
        val totalPrice = getTotalPrice(basket, isGroupOrderInitiator) ?: 0.0
        val basePrice = getBasePrice(basket, isGroupOrderInitiator) ?: 0.0
        val discount = basket
            ?.content
            ?.discount
        val discountAmount = discount
            ?.tax
            ?.amount
            ?: 0.0
        val isDiscountApplied = discount
            ?.isApplied
            ?: false
        // A SyncStarted event counts as syncing only when there is a basket to sync.
        val isSyncing = basket != null && event is SyncEvent.SyncStarted
        return DomainBasketTray(
            isSyncing = isSyncing,
            itemCount = itemCount,
            totalPrice = totalPrice,
            basePrice = basePrice,
            discountAmount = discountAmount,
            isDiscountApplied = isDiscountApplied,
            hasGroupOrderInitiator = isGroupOrderInitiator
        )
    }
}
