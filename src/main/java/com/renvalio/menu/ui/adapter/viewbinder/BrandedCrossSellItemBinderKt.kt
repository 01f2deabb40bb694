/*
 * Holds the layout decisions for the branded card: a width test on measured text, and two setters
 * that pick description visibility and one of four card widths.
 */
@file:JvmName("BrandedCrossSellItemBinderKt")

package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.domain.model.DomainCrossSellItem
import kotlin.math.max

/**
 * A card is short when the wider text plus padding fits the small tile, and an equal sum still
 * counts. For example, name 100, description 140, padding 16 and tile 160 give 156, so the card is
 * short.
 */
fun isItemShort(nameWidth: Int, descriptionWidth: Int, padding: Int, smallTileSize: Int): Boolean =
    max(nameWidth, descriptionWidth) + padding <= smallTileSize

fun setupDescription(domainCrossSellItem: DomainCrossSellItem, view: BrandedCrossSellItemView) {
    if (domainCrossSellItem.description.isNotBlank()) {
        view.unwrapItemName()
        view.setItemDescriptionVisible(true)
    } else {
        view.wrapItemName()
        view.setItemDescriptionVisible(false)
    }
}

fun setupItemWidth(
    hasImage: Boolean,
    isShort: Boolean,
    view: BrandedCrossSellItemView,
    resources: BrandedCrossSellItemBinderResources
) = with(view) {
    // hasImage sets image visibility, then isShort picks the short or long width resource for that
    // case.
    if (hasImage && isShort) {
        setImageVisible(true)
        setItemWidth(resources.shortCardHasImageWidth)
    } else if (hasImage) {
        setImageVisible(true)
        setItemWidth(resources.longCardHasImageWidth)
    } else if (isShort) {
        setImageVisible(false)
        setItemWidth(resources.shortCardNoImageWidth)
    } else {
        setImageVisible(false)
        setItemWidth(resources.longCardNoImageWidth)
    }
}
