/*
 * Binds a basket list and its footer onto a BasketView. bindBasket may clear the view first, then
 * picks the empty or filled layout, then binds the minimum order value. The filled layout builds
 * one adapter list of items, cross-sells and the summary. The footer then shows a spend-more
 * message, a meal-item message or the plain summary. The helpers are BasketView extensions, so
 * they call the view's own methods directly.
 */
package app.menu.display2

import android.content.Context
import app.basket.display.BasketSummary
import app.basket.display.DisplayBasket
import app.menu.display.SpannableTextFactory
import app.menu.model.VisibilityState
import app.menu.resources.StringResources
import app.resources.ColorResources
import app.format.PriceFormatter
import com.renvalio.menu.ui.adapter.BasketAdapterDataType

class BasketSummaryPresenter(
    private val moneyFormatter: PriceFormatter,
    private val basketSummaryFormatter: SpannableTextFactory
) {

    private fun BasketView.showBasketRequiresMealItem(context: Context) {
        val basketMessageText = basketSummaryFormatter.createColoredText(
            context,
            ColorResources.jetColorContentDefault,
            StringResources.basket_requires_meal_item
        )
        showBasketFooter(basketMessageText)
        hideBasketSummary()
    }

    private fun BasketView.showSummaryWithoutMessage() {
        hideBasketFooter()
        showBasketSummary()
    }

    private fun BasketView.showMinimumSpendForDelivery(context: Context, deliveryFee: Double) {
        val basketMessageText = basketSummaryFormatter.createAmountText(
            context,
            moneyFormatter,
            ColorResources.jetColorContentDefault,
            StringResources.basket_mov_spend_more_for_delivery,
            deliveryFee,
            true
        )
        showBasketFooter(basketMessageText)
        hideBasketSummary()
    }

    /**
     * This has the same name as the view's no-argument bindBasketEnd. The DisplayBasket parameter
     * means this overload runs only from the public bindBasket.
     */
    private fun BasketView.bindBasketEnd(displayBasket: DisplayBasket) {
        bindMinimumOrderValue(displayBasket)
    }

    private fun BasketView.bindMinimumOrderValue(displayBasket: DisplayBasket) {
        displayBasket.summary.minimumOrderValue.let {
            // In the Visible branch the call resolves to the view's member that takes
            // VisibilityState.Visible, not back to this extension, so it does not recurse.
            when (it) {
                is VisibilityState.Visible -> bindMinimumOrderValue(it)
                is VisibilityState.Hidden -> hideMinimumOrderValue()
            }
        }
    }

    /**
     * The check is strictly positive: a fee of 0.0 counts as no fee, while 2.5 counts as a fee.
     */
    private fun hasDeliveryFee(displaySummary: BasketSummary) = displaySummary.deliveryFee > 0.0

    fun bindBasketEmptyState(view: BasketView) = view.bindBasketEmptyViewState()

    fun bindBasket(context: Context, view: BasketView, displayBasket: DisplayBasket, shouldClearBasket: Boolean) {
        // Items are bound before the minimum order value, and both steps run even when the basket
        // is empty.
        view.bindBasket(context, displayBasket, shouldClearBasket)
        view.bindBasketEnd(displayBasket)
    }

    private fun BasketView.bindBasket(context: Context, displayBasket: DisplayBasket, shouldClearBasket: Boolean) {
        if (shouldClearBasket) {
            clearBasket()
        }

        when {
            displayBasket.basketItems.isEmpty() -> bindBasketEmpty(displayBasket.basketItems)
            displayBasket.isNotEmpty() -> bindBasketNotEmpty(context, displayBasket)
        }
    }

    private fun BasketView.bindBasketEmptyViewState() {
        hideBasketItems()
        hideBasketHeader()
    }

    private fun BasketView.bindBasketEmpty(basketItems: List<BasketAdapterDataType>) {
        bindBasketEmptyStart()
        hideBasketHeader()
        bindBasketEmptyEnd(basketItems)
        hideBasketFooter()
    }

    private fun DisplayBasket.isNotEmpty() = basketItems.isNotEmpty()

    private fun BasketView.bindBasketNotEmpty(
        context: Context,
        displayBasket: DisplayBasket
    ) {
        // toMutableList makes a new list, so appending cross-sells and the summary leaves
        // displayBasket.basketItems untouched.
        val items = (displayBasket.basketItems as List<BasketAdapterDataType>).toMutableList()

        val crossSell = displayBasket.crossSell
        // A cross-sell block is appended only when it is present and has items. Any branded
        // cross-sell follows it, and the summary is always the last entry.
        if (crossSell != null && hasCrossSellItems(crossSell)) {
            items.add(crossSell)
        }

        val brandedCrossSell = displayBasket.brandedCrossSell
        if (brandedCrossSell != null && brandedCrossSell.crossSellItems.isNotEmpty()) {
            items.add(brandedCrossSell)
        }

        items.add(displayBasket.summary)

        showBasketHeader()
        bindBasketItems(items)
        // This calls the view's own no-argument bindBasketEnd, not the private overload above.
        bindBasketEnd()
        bindBasketFooter(context, displayBasket)
    }

    private fun BasketView.bindBasketFooter(context: Context, displayBasket: DisplayBasket) {
        when {
            // When the restaurant is offline, only the summary is hidden; the footer is neither
            // shown nor hidden here.
            displayBasket.isRestaurantOffline -> hideBasketSummary()
            else -> {
                val hasDeliveryFee = hasDeliveryFee(displayBasket.summary)
                when {
                    // The delivery fee takes priority. With a fee of 2.5, the spend-more footer
                    // replaces the summary even if a meal item is also required. With a fee of
                    // 0.0, requiresMealItem picks between the meal-item footer and a summary with
                    // no footer.
                    hasDeliveryFee -> showMinimumSpendForDelivery(
                        context,
                        displayBasket.summary.deliveryFee
                    )
                    !hasDeliveryFee -> {
                        val requiresMealItem = displayBasket.summary.requiresMealItem
                        when {
                            requiresMealItem -> showBasketRequiresMealItem(context)
                            !requiresMealItem -> showSummaryWithoutMessage()
                        }
                    }
                }
            }
        }
    }
}
