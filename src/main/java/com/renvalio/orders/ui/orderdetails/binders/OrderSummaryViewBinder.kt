/*
 * Turns an Order into the rows of an OrderSummaryView. bind reads amounts, fees, discounts,
 * payments and basket items, and formats money through formatAmount, which maps zero or unwanted
 * amounts to an empty string. The small bind helpers then decide for each row whether to call the
 * view, mostly by testing for that empty string or for a positive amount. Order status decides the
 * payment header and total flags. Rows are pushed in a fixed sequence from bind, and isViewBound
 * is raised only after every helper has returned.
 */
package com.renvalio.orders.ui.orderdetails.binders

import com.renvalio.orders.ui.orderdetails.model.OrderItem
import com.renvalio.orders.ui.orderdetails.model.PaymentItemType
import com.renvalio.orders.ui.orderdetails.widget.OrderSummaryView
import com.renvalio.orders.utils.OrderStatusUtils
import com.renvalio.orders.utils.SummarySupport
import app.order.Adjustment
import app.order.BasketSummaryItem
import app.order.Discounts
import app.order.Order
import app.order.PaymentInfo
import app.order.StatusInfo
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class OrderSummaryViewBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter
) {

    /**
     * Set to true at the end of bind; nothing in this class sets it back to false, and it stays
     * false if any helper throws first.
     */
    var isViewBound: Boolean = false

    /**
     * Adjustments are formatted by moneyFormatter directly rather than through formatAmount, so
     * zero or negative prices are not filtered out here.
     */
    private fun bindAdjustments(adjustments: List<Adjustment>, view: OrderSummaryView) {
        adjustments.forEach { adjustment ->
            view.setAdjustment(
                adjustment.name,
                moneyFormatter.formatMoney(adjustment.price).toString()
            )
        }
    }

    private fun bindDeferredFee(deferredFee: String, view: OrderSummaryView) {
        // The text comes from formatAmount without arbitrary amounts, so an empty string means the
        // fee was missing, zero or negative and the row is skipped; the delivery fee and service
        // charge helpers follow the same rule.
        if (deferredFee.isNotEmpty()) {
            view.setDeferredFee(deferredFee)
        }
    }

    private fun bindDeliveryFee(deliveryFee: String, view: OrderSummaryView) {
        if (deliveryFee.isNotEmpty()) {
            view.setDeliveryFee(deliveryFee)
        }
    }

    private fun bindDiscounts(discounts: Discounts?, view: OrderSummaryView) {
        // A null Discounts object counts as zero for both kinds, and only strictly positive values
        // produce a row.
        val restaurantDiscounts = discounts?.restaurant ?: 0.0
        val bulkDiscounts = discounts?.bulk ?: 0.0

        if (restaurantDiscounts > 0.0) {
            // formatAmount with isDiscount set prefixes a minus sign, e.g. 2.5 becomes "-"
            // followed by the formatted 2.5.
            view.setRestaurantDiscounts(formatAmount(restaurantDiscounts, true, false))
        }
        if (bulkDiscounts > 0.0) {
            view.setBulkDiscounts(formatAmount(bulkDiscounts, true, false))
        }
    }

    /**
     * For each basket item the view receives the main item, then its quantity row, then every sub
     * item followed by that sub item's accessories, and finally the main item's accessories; a
     * quantity row is added only when the quantity is above 1.
     */
    private fun bindItems(basketItems: List<BasketSummaryItem>, view: OrderSummaryView) {
        basketItems.forEach { summaryItem ->
            val mainItem = OrderItem(
                summaryItem.displayName,
                summaryItem.quantity,
                summaryItem.unitPrice,
                formatAmount(summaryItem.price, false, true)
            )
            // showArbitrary is true for item lines, so a negative price is still shown while a
            // zero price gives an empty amount.
            view.addMainItem(mainItem)
            if (mainItem.quantity > 1) {
                view.addMainItemQuantity(mainItem)
            }
            // Sub items show their unit price as the amount, whereas both accessory loops price a
            // line as quantity times unit price.
            summaryItem.items.forEach { summarySubItem ->
                val subItem = OrderItem(
                    summarySubItem.displayName,
                    summarySubItem.quantity,
                    summarySubItem.unitPrice,
                    formatAmount(summarySubItem.unitPrice, false, true)
                )
                view.addSubItem(subItem)
                if (subItem.quantity > 1) {
                    view.addSubItemQuantity(subItem)
                }
                // For example, quantity 3 at unit price 0.5 gives 1.5 before formatting.
                summarySubItem.accessories.forEach { summarySubItemAccessory ->
                    val subAccessory = OrderItem(
                        summarySubItemAccessory.name,
                        summarySubItemAccessory.quantity,
                        summarySubItemAccessory.unitPrice,
                        formatAmount(
                            summarySubItemAccessory.quantity * summarySubItemAccessory.unitPrice,
                            false,
                            true
                        )
                    )
                    view.addSubItemAccessory(subAccessory)
                    if (subAccessory.quantity > 1) {
                        view.addSubItemAccessoryQuantity(subAccessory)
                    }
                }
            }
            summaryItem.accessories.forEach { summaryItemAccessory ->
                val accessory = OrderItem(
                    summaryItemAccessory.name,
                    summaryItemAccessory.quantity,
                    summaryItemAccessory.unitPrice,
                    formatAmount(
                        summaryItemAccessory.quantity * summaryItemAccessory.unitPrice,
                        false,
                        true
                    )
                )
                view.addAccessory(accessory)
                if (accessory.quantity > 1) {
                    view.addAccessoryQuantity(accessory)
                }
            }
        }
    }

    private fun bindOrderNumber(orderNumber: String, view: OrderSummaryView) {
        view.setOrderNumber(orderNumber)
    }

    private fun bindPayments(
        paymentInfo: PaymentInfo,
        statusInfo: StatusInfo,
        view: OrderSummaryView
    ) {
        // The header flag is true only when the status is not in flight and SummarySupport reports
        // that the payment items are not cash.
        val showLater = !OrderStatusUtils.isInFlight(statusInfo.status) &&
            !SummarySupport().paysWithCash(paymentInfo.paymentItems)
        // A failed status suppresses every payment row below, and only the header is added.
        val paidStatus = !OrderStatusUtils.isFailed(statusInfo.status)

        view.addPaymentHeader(showLater, paidStatus)
        if (paidStatus) {
            // Each row shows value plus fee, e.g. 10.0 + 0.5 gives 10.5; a sum of zero or less
            // gives an empty amount because showArbitrary is false.
            paymentInfo.paymentItems.forEach { paymentItem ->
                view.addPayment(
                    PaymentItemType(
                        paymentItem.paymentMethod.value,
                        paymentItem.cardType,
                        paymentItem.lastCardDigits,
                        formatAmount(paymentItem.value + paymentItem.fee, false, false)
                    )
                )
            }
        }
    }

    private fun bindServiceCharge(serviceCharge: String, view: OrderSummaryView) {
        if (serviceCharge.isNotEmpty()) {
            view.setServiceCharge(serviceCharge)
        }
    }

    private fun bindSubtotal(subtotal: String, view: OrderSummaryView) {
        // Unlike the fee rows, subtotal and total are always set, even when formatAmount returned
        // an empty string.
        view.setSubtotal(subtotal)
    }

    private fun bindTotal(total: String, statusInfo: StatusInfo, view: OrderSummaryView) {
        // The total's flag depends only on the status not being failed, not on the cash or
        // in-flight checks used for the payment header.
        val showLater = !OrderStatusUtils.isFailed(statusInfo.status)
        view.setTotal(total, showLater)
    }

    /**
     * Returns formatted money for positive amounts, with a minus prefix when isDiscount is set,
     * and formatted money for other non-zero amounts only when showArbitrary is set. It returns an
     * empty string otherwise, which callers treat as no row.
     */
    private fun formatAmount(amount: Double, isDiscount: Boolean, showArbitrary: Boolean): String {
        return when {
            amount > 0 -> {
                val amountText = moneyFormatter.formatMoney(amount, true).toString()
                if (isDiscount) {
                    "-${amountText}"
                } else {
                    amountText
                }
            }
            // isDiscount is ignored on this branch, so no extra minus sign is added.
            amount != 0.0 && showArbitrary -> moneyFormatter.formatMoney(amount, true).toString()
            else -> ""
        }
    }

    fun bind(
        order: Order,
        view: OrderSummaryView
    ) {
        val orderNumber = order.friendlyId
        val subtotalText = formatAmount(order.paymentInfo.totals.subtotal, false, false)
        val discountText = order.basketInfo.discounts
        val adjustments = order.basketInfo.adjustments
        // Missing fees are treated as 0.0, which formatAmount turns into an empty string so the
        // matching row is skipped.
        val serviceChargeText = formatAmount(
            order.paymentInfo.fees.serviceCharge ?: 0.0,
            false,
            false
        )
        val deferredFeeText = formatAmount(
            order.paymentInfo.fees.deferredPayment ?: 0.0,
            false,
            false
        )
        val deliveryFeeText = formatAmount(order.paymentInfo.fees.delivery ?: 0.0, false, false)
        val totalText = formatAmount(order.paymentInfo.totals.totalToPay, false, false)
        val basketSummaryItems = order.basketInfo.summary.items
        val paymentInfo = order.paymentInfo
        val statusInfo = order.statusInfo

        // All texts are computed before the first view call, so an exception while formatting
        // leaves the view untouched.
        bindOrderNumber(orderNumber, view)
        bindSubtotal(subtotalText, view)
        bindDiscounts(discountText, view)
        bindDeliveryFee(deliveryFeeText, view)
        bindAdjustments(adjustments, view)
        bindServiceCharge(serviceChargeText, view)
        bindDeferredFee(deferredFeeText, view)
        bindTotal(totalText, statusInfo, view)
        bindPayments(paymentInfo, statusInfo, view)
        bindItems(basketSummaryItems, view)

        isViewBound = true
    }
}
