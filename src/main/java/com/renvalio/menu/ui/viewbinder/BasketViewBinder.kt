/*
 * Turns a DisplayBasket into calls on a BasketView. A non-empty basket gets an adapter list built
 * from its items, then any cross-sell sections, then the summary, which always comes last. The
 * summary then decides which toolbar subtitle and checkout button style are shown. An empty basket
 * shows the empty state and hides the checkout button, the subtitle and the list. bindReorderState
 * puts the screen into a reorder loading state, and calling bind with hideReorderLoadState = true
 * clears it.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Context
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayBasket
import com.renvalio.menu.model.DisplayBasketItem
import com.renvalio.menu.model.DisplayBasketSummary
import com.renvalio.menu.model.DisplayBrandedCrossSell
import com.renvalio.menu.model.DisplayCrossSell
import com.renvalio.menu.ui.adapter.BasketAdapterDataType
import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryFormatter
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class BasketViewBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter,
    private val basketSummaryFormatter: BasketSummaryFormatter,
) {
    fun bind(
        view: BasketView,
        context: Context,
        displayBasket: DisplayBasket,
        hideReorderLoadState: Boolean = false
    ) {
        if (hideReorderLoadState) {
            view.hideReorderLoadState()
        }

        // Called on every bind, before the empty check, so invalid items are passed along whether
        // or not the basket is empty.
        view.showInvalidItems(displayBasket.invalidItems, displayBasket.serviceType)

        if (displayBasket.basketItems.isEmpty()) {
            view.showEmptyState()
            view.hideCheckoutButton()
            view.hideToolbarSubtitle()
            view.hideBasketItemsList(displayBasket.basketItems)
        } else {
            // Copies the items into a new list typed as BasketAdapterDataType. Adding cross-sell
            // entries and the summary therefore does not touch displayBasket.basketItems.
            val basketItems = displayBasket.basketItems.toMutableList<BasketAdapterDataType>()
            displayBasket.crossSell?.let {
                if (hasCrossSellItems(it)) {
                    // The plain cross-sell is added only when it has at least one item. A null or
                    // empty cross-sell adds nothing.
                    basketItems.add(it)
                }
            }
            // A TOP branded cross-sell goes just before a non-empty plain cross-sell. For example,
            // [A, B, C] becomes [A, B, Br, C]. Otherwise a TOP or BOTTOM branded cross-sell is
            // appended to the end. Any other gravity leaves it out.
            displayBasket.brandedCrossSell?.let {
                when {
                    (hasCrossSellItems(displayBasket.crossSell) && isTopGravity(it)) -> basketItems.add(
                        basketItems.size - 1,
                        it
                    )
                    isTopGravity(it) || isBottomGravity(it) -> basketItems.add(it)
                }
            }
            // Must run before the summary is added, so that the last two entries checked are the
            // cross-sell sections and not the summary.
            basketItems.markLastCrossSell()
            basketItems.add(displayBasket.summary)

            view.hideEmptyState()
            view.showBasketItemsList(basketItems)
            view.showCheckoutButton()

            // Spend-more takes priority over the meal-item requirement. The minimum-met state is
            // shown only when neither applies.
            when {
                hasSpendMore(displayBasket.summary) -> showSpendMoreState(
                    context,
                    view,
                    displayBasket.summary
                )
                displayBasket.summary.requiresMealItem -> showRequiresMealItemState(context, view)
                else -> showMinimumMetState(context, view)
            }
        }
    }

    /**
     * Shows the reorder loader and hides the checkout button. A later bind with
     * hideReorderLoadState = true hides the loader again.
     */
    fun bindReorderState(
        view: BasketView
    ) {
        view.showReorderLoadState()
        view.hideCheckoutButton()
    }

    /**
     * Styles the subtitle with the promo colour and marks checkout incomplete, because the basket
     * still needs a meal item.
     */
    private fun showRequiresMealItemState(context: Context, view: BasketView) {
        val formattedString = basketSummaryFormatter.formatRequiresMealItem(
            context,
            R.color.text_color_promo,
            R.string.basket_requires_meal_item
        )
        view.showToolbarSubtitle(formattedString)
        view.showIncompleteCheckoutButton()
    }

    /**
     * Uses the success colour and complete checkout style. It calls formatSpendMore without an
     * amount, since nothing more needs to be spent.
     */
    private fun showMinimumMetState(context: Context, view: BasketView) {
        val formattedString = basketSummaryFormatter.formatSpendMore(
            context,
            moneyFormatter,
            R.color.text_color_success,
            R.string.basket_mov_toolbar_subtitle_complete
        )
        view.showToolbarSubtitle(formattedString)
        view.showCompleteCheckoutButton()
    }

    /**
     * Passes summary.spendMore so the subtitle can show the amount still needed to reach the
     * minimum.
     */
    private fun showSpendMoreState(
        context: Context,
        view: BasketView,
        summary: DisplayBasketSummary
    ) {
        val formattedString = basketSummaryFormatter.formatSpendMore(
            context,
            moneyFormatter,
            R.color.text_color_promo,
            R.string.basket_mov_toolbar_subtitle_incomplete,
            summary.spendMore,
            false
        )
        view.showToolbarSubtitle(formattedString)
        view.showIncompleteCheckoutButton()
    }

    /**
     * When the last two entries are both cross-sell sections, the earlier one is replaced with a
     * copy that has its bottom padding and divider removed. For example, in [A, Br, C] the Br
     * entry is copied. Classes are matched exactly, and size > 1 guards the index size - 2.
     */
    private fun MutableList<BasketAdapterDataType>.markLastCrossSell() {
        val crossSellTypes = setOf(DisplayCrossSell::class.java, DisplayBrandedCrossSell::class.java)
        if (this.size > 1 &&
            crossSellTypes.contains(this.last()::class.java) &&
            crossSellTypes.contains(this[this.size - 2]::class.java)
        ) {
            val firstOfLast = this[this.size - 2]
            this[this.size - 2] = when (firstOfLast) {
                is DisplayCrossSell -> firstOfLast.copy(removeBottomPaddingAndDivider = true)
                is DisplayBrandedCrossSell -> firstOfLast.copy(removeBottomPaddingAndDivider = true)
                else -> throw IllegalArgumentException("Unexpected type: $firstOfLast")
            }
        }
    }

    /**
     * Only a strictly positive amount counts. A value of 0.0 or below falls through to the other
     * states.
     */
    private fun hasSpendMore(summary: DisplayBasketSummary) = summary.spendMore > 0.0
}
