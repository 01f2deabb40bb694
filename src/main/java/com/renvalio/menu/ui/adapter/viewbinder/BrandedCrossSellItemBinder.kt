/*
 * Fills a branded cross-sell card from a domain item: name, description, formatted price and a
 * click callback that carries the item and its position. Card width depends on measured text and
 * on whether an image is shown. bind hands one sizing closure to loadItemImage, which runs it once
 * with false and also gives it to the view as the image-load callback.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.media.ImageLoader
import com.renvalio.menu.domain.model.CrossSellInCarousel
import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class BrandedCrossSellItemBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter,
    private val imageLoader: ImageLoader
) {

    fun bind(
        domainCrossSellItem: DomainCrossSellItem,
        view: BrandedCrossSellItemView,
        listener: (CrossSellInCarousel) -> Unit,
        position: Int,
        resources: BrandedCrossSellItemBinderResources = BrandedCrossSellItemBinderResources(),
        setupItemDimensionsClosure: (Boolean) -> Unit = {
            applyItemWidth(view, domainCrossSellItem, resources, it)
        }
    ) {

        // Widths are measured from the item's strings, not from the view's text, so sizing does
        // not depend on the setters below having run first.
        loadItemImage(domainCrossSellItem, view, setupItemDimensionsClosure)

        with(view) {
            setItemName(domainCrossSellItem.name)
            setItemDescription(domainCrossSellItem.description)
            setupDescription(domainCrossSellItem, view)
            setPrice(moneyFormatter.formatMoney(domainCrossSellItem.price))
            setClickListener { listener(CrossSellInCarousel(domainCrossSellItem, position)) }
        }
    }

    private fun loadItemImage(
        item: DomainCrossSellItem,
        view: BrandedCrossSellItemView,
        layoutClosure: (Boolean) -> Unit
    ) {
        // Sets the no-image width before the view reports any load result.
        layoutClosure(false)
        view.loadImage(imageLoader, item.imageUrl, layoutClosure)
    }

    private fun applyItemWidth(
        view: BrandedCrossSellItemView,
        item: DomainCrossSellItem,
        resources: BrandedCrossSellItemBinderResources,
        hasImage: Boolean
    ) {
        setupItemWidth(
            hasImage,
            isItemShort(
                view.getItemNameTextWidth(item.name),
                view.getItemDescriptionTextWidth(item.description),
                view.getDimensionPixelSize(resources.padding),
                view.getDimensionPixelSize(resources.shortCardNoImageWidth)
            ),
            view,
            resources
        )
    }
}
