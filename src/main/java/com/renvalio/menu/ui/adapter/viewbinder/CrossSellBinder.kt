/*
 * Binds a list-style cross-sell section. It sets a title, replaces the rows with one row per item
 * showing a formatted price, and can remove the bottom padding.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.model.DisplayCrossSell
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject
import javax.inject.Named

class CrossSellBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter,
    @Named("price_format") private val priceFormat: String,
    @Named("default_cross_sell_title") private val defaultCrossSellTitle: String
) {

    fun bind(
        displayCrossSell: DisplayCrossSell,
        view: CrossSellView,
        clickListener: (DomainCrossSellItem) -> Unit
    ) {
        // A null or blank title falls back to the injected default title.
        view.setSectionTitle(displayCrossSell.title?.takeIf { it.isNotBlank() } ?: defaultCrossSellTitle)
        // Clearing first stops a rebind from stacking new rows on the old ones.
        view.removeOldItems()
        displayCrossSell.crossSellItems.forEachIndexed { i: Int, crossSellItem: DomainCrossSellItem ->
            var formattedPrice = moneyFormatter.formatMoney(crossSellItem.price)
            // The formatted price of a complex item is inserted into the injected priceFormat
            // pattern.
            if (crossSellItem.isComplex) {
                formattedPrice = String.format(priceFormat, formattedPrice)
            }
            view.addItem(crossSellItem.name, formattedPrice) {
                // The item is read by index at click time.
                clickListener.invoke(displayCrossSell.crossSellItems[i])
            }
        }
        if (displayCrossSell.removeBottomPaddingAndDivider) {
            view.removeBottomPadding()
        }
    }
}
