/*
 * Carousel section contract: a title, items whose click listener receives a CrossSellInCarousel,
 * and removal of bottom padding.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.domain.model.CrossSellInCarousel
import com.renvalio.menu.domain.model.DomainCrossSellItem

interface BrandedCrossSellView {
    fun setSectionTitle(title: String)
    fun addItems(crossSellItems: List<DomainCrossSellItem>, listener: (CrossSellInCarousel) -> Unit)
    fun removeBottomPadding()
}
