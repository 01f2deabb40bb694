/*
 * Writes a DisplayBasketSummary onto a SummaryView in three sections, bound in order. First comes
 * the restaurant offer, then the category offers, then a bottom area that shows the spend-more
 * message, else the meal-item-required message, else the adjustments with an optional offer
 * prompt. Amounts pass through MoneyFormatter, and styled messages come from
 * BasketSummaryFormatter. Analytics events are logged on every bind call, so binding the same
 * summary again logs them again.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import android.content.Context
import com.renvalio.analytics.EventLogger
import com.renvalio.menu.R
import com.renvalio.menu.analytics.mealItemRequiredEvent
import com.renvalio.menu.analytics.offerValueNotReachedEvent
import com.renvalio.menu.analytics.offerValueReachedEvent
import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplayBasketSummary
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class BasketSummaryBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter,
    private val basketSummaryFormatter: BasketSummaryFormatter,
    private val eventLogger: EventLogger
) {
    /**
     * Subtotal, total and delivery fee are set first, and later branches only hide or show them. A
     * hideTotal from the spend-more branch is undone only by showTotal in bindAdjustments on a
     * later bind.
     */
    fun bind(context: Context, view: SummaryView, displaySummary: DisplayBasketSummary) {
        view.setSubTotal(moneyFormatter.formatMoney(displaySummary.subTotal, true))
        view.setTotal(moneyFormatter.formatMoney(displaySummary.total, true))
        view.setDeliveryFee(moneyFormatter.formatMoney(displaySummary.deliveryCharge, true))

        // An offer whose discountApplied is 0 or less still logs the not-reached event, but it is
        // hidden the same as having no offer.
        when {
            hasRestaurantOfferApplied(displaySummary) -> {
                eventLogger.logEvent(offerValueReachedEvent)
                bindRestaurantOfferApplied(context, view, displaySummary)
            }
            displaySummary.restaurantOfferApplied != null -> {
                eventLogger.logEvent(offerValueNotReachedEvent)
                view.hideSummaryRestaurantOfferApplied()
            }
            else -> view.hideSummaryRestaurantOfferApplied()
        }

        when {
            // A category offer list whose discounts sum above 0 counts as applied and logs the reached event.
            hasCategoryOffersApplied(displaySummary) -> {
                eventLogger.logEvent(offerValueReachedEvent)
                bindCategoryOfferApplied(context, view, displaySummary)
            }
            // Reached only when the list has entries but their discounts sum to 0 or less, for
            // example one offer with discountValue 0.
            displaySummary.categoryOffersApplied.isNotEmpty() -> {
                eventLogger.logEvent(offerValueNotReachedEvent)
                view.hideSummaryCategoryOfferApplied()
            }
            else -> view.hideSummaryCategoryOfferApplied()
        }

        when {
            hasSpendMore(displaySummary) -> bindSpendMore(context, view, displaySummary)
            displaySummary.requiresMealItem -> {
                eventLogger.logEvent(mealItemRequiredEvent)
                bindRequiresMealItem(context, view)
            }
            else -> {
                bindAdjustments(view, displaySummary)
                when {
                    hasOfferPrompts(displaySummary) -> bindRestaurantOfferPrompt(
                            context,
                            view,
                            displaySummary
                    )
                    else -> view.hideSummaryRestaurantOfferPrompt()
                }
            }
        }
    }

    /**
     * Clears the offer prompt so the meal-item message is the only message shown.
     */
    private fun bindRequiresMealItem(context: Context, view: SummaryView) {
        view.hideSummaryRestaurantOfferPrompt()
        view.showSummaryMessage(basketSummaryFormatter.formatRequiresMealItem(
                context,
                R.color.text_color_promo,
                R.string.basket_requires_meal_item
        ))

        //Should be no delivery charges if requiresMealItem
        view.hideDeliveryFee()
    }

    private fun bindCategoryOfferApplied(
        context: Context,
        view: SummaryView,
        summary: DisplayBasketSummary
    ) {
        val discountTitle = context.getString(R.string.basket_summary_category_offer)
        // Total discount across all category offers, shown as one formatted amount. For example,
        // 2.0 and 1.5 give 3.5.
        val discountAmount = summary.categoryOffersApplied.sumByDouble {
            it.discountValue
        }
        val discountDescription = context.getString(
                R.string.basket_summary_applied_discount,
                moneyFormatter.formatMoney(discountAmount, true)
        )
        view.showSummaryCategoryOfferApplied(discountTitle, discountDescription)
    }

    private fun bindRestaurantOfferApplied(
        context: Context,
        view: SummaryView,
        summary: DisplayBasketSummary
    ) {
        // Non-null holds because bind calls this only after hasRestaurantOfferApplied returned
        // true.
        val offer = summary.restaurantOfferApplied!!
        // The title takes discountValue truncated to a whole number, so 12.9 becomes "12". The
        // description shows the money actually taken off, discountApplied.
        val discountTitle = context.getString(
                R.string.basket_summary_discount,
                offer.discountValue.toInt().toString()
        )
        val discountDescription = context.getString(
                R.string.basket_summary_applied_discount,
                moneyFormatter.formatMoney(offer.discountApplied, true)
        )
        view.showSummaryRestaurantOfferApplied(discountTitle, discountDescription)
    }

    /**
     * Replaces the lower summary with the minimum-spend message, in which the remaining amount is
     * bolded. It also hides the offer prompt, every adjustment row and the total.
     */
    private fun bindSpendMore(context: Context, view: SummaryView, summary: DisplayBasketSummary) {
        view.hideSummaryRestaurantOfferPrompt()
        view.showSummaryMessage(
                basketSummaryFormatter.formatSpendMore(
                        context,
                moneyFormatter,
                        R.color.text_color_promo,
                        R.string.basket_mov_spend_more_for_delivery,
                        summary.spendMore,
                        true
                )
        )

        //Should be no delivery charges if spendMore
        view.hideDeliveryFee()
        view.hideFirstAdjustment()
        view.hideSecondAdjustment()
        view.hideThirdAdjustment()

        view.hideTotal()
    }

    private fun bindRestaurantOfferPrompt(
        context: Context,
        view: SummaryView,
        summary: DisplayBasketSummary
    ) {
        // Non-null holds because bind calls this only after hasOfferPrompts confirmed it.
        val offer = summary.offerPrompts!!
        val text = buildOfferPromptText(context, offer.discountValue, offer.qualifyingValue)
        view.showSummaryRestaurantOfferPrompt(text)
    }

    /**
     * Resets the message and all three adjustment rows before showing the current ones, so rows
     * from a previous bind with more adjustments do not linger.
     */
    private fun bindAdjustments(view: SummaryView, summary: DisplayBasketSummary) {
        view.hideSummaryMessage()
        view.hideFirstAdjustment()
        view.hideSecondAdjustment()
        view.hideThirdAdjustment()
        // Any service type other than delivery or collection leaves the delivery fee visibility as
        // it was.
        when (summary.serviceType) {
            ServiceType.DELIVERY -> view.showDeliveryFee()
            ServiceType.COLLECTION -> view.hideDeliveryFee()
            else -> Unit
        }

        // Only indices 0 to 2 have rows, so a fourth or later adjustment is ignored.
        summary.adjustments.forEachIndexed { index, adjustment ->
            when (index) {
                0 -> view.showFirstAdjustment(
                        moneyFormatter.formatMoney(adjustment.adjustmentValue, true),
                        adjustment.name
                )
                1 -> view.showSecondAdjustment(
                        moneyFormatter.formatMoney(adjustment.adjustmentValue, true),
                        adjustment.name
                )
                2 -> view.showThirdAdjustment(
                        moneyFormatter.formatMoney(adjustment.adjustmentValue, true),
                        adjustment.name
                )
            }
        }
        view.showTotal()
    }

    private fun buildOfferPromptText(
        context: Context,
        discountValuePercentage: Double,
        qualifyingValue: Double
    ): String {
        // Example: a discount of 10.0 and a qualifying value of 20.0 give "10" and the formatted
        // 20.0 as the string's format arguments.
        val offerPercentage = discountValuePercentage.toInt().toString()
        val offerAmount = moneyFormatter.formatMoney(qualifyingValue, true)
        return context.getString(R.string.basket_summary_offer, offerPercentage, offerAmount)
    }

    private fun hasOfferPrompts(summary: DisplayBasketSummary) =
        summary.offerPrompts != null

    private fun hasCategoryOffersApplied(summary: DisplayBasketSummary) =
        summary.categoryOffersApplied.isNotEmpty() &&
            summary.categoryOffersApplied.sumByDouble { it.discountValue } > 0

    private fun hasRestaurantOfferApplied(summary: DisplayBasketSummary) =
        summary.restaurantOfferApplied != null &&
            summary.restaurantOfferApplied.discountApplied > 0

    /**
     * A spendMore of zero or less means the minimum is met and no spend-more message shows.
     */
    private fun hasSpendMore(summary: DisplayBasketSummary) = summary.spendMore > 0
}
