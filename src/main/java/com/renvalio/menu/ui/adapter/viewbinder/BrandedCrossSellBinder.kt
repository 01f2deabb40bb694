/*
 * Fills a BrandedCrossSellView with a title, the carousel items and their click listener, then
 * reports the bound items to a separate listener.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.domain.model.CrossSellInCarousel
import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.model.DisplayBrandedCrossSell
import javax.inject.Inject
import javax.inject.Named

class BrandedCrossSellBinder @Inject constructor(
    @Named("default_branded_cross_sell_title") private val defaultBrandedCrossSellTitle: String
) {

    fun bind(
        displayCrossSell: DisplayBrandedCrossSell,
        view: BrandedCrossSellView,
        brandedCrossSellClickListener: (item: CrossSellInCarousel) -> Unit,
        brandedCrossSellBoundListener: (crossSellItems: List<DomainCrossSellItem>) -> Unit
    ) {
        // A null title falls back to the string injected under the named default qualifier.
        view.setSectionTitle(
            displayCrossSell.title
                ?: defaultBrandedCrossSellTitle
        )
        view.addItems(displayCrossSell.crossSellItems, brandedCrossSellClickListener)
        // This method only ever removes the padding and never restores it.
        if (displayCrossSell.removeBottomPaddingAndDivider) {
            view.removeBottomPadding()
        }
        // Called on every bind, after the items are added, with the same list.
        brandedCrossSellBoundListener(displayCrossSell.crossSellItems)
    }
}
