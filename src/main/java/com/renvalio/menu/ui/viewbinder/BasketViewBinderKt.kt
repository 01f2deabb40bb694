/*
 * Null-safe checks used by BasketViewBinder to decide whether cross-sell sections are added and
 * where they go. Each check returns false when given null.
 */
package com.renvalio.menu.ui.viewbinder

import com.renvalio.menu.domain.BrandedCrossSellUseCase
import com.renvalio.menu.model.DisplayBrandedCrossSell
import com.renvalio.menu.model.DisplayCrossSell

internal fun hasCrossSellItems(crossSell: DisplayCrossSell?): Boolean {
    crossSell ?: return false
    // A cross-sell whose item list is empty counts as having no items, so BasketViewBinder leaves
    // it out of the list.
    return !crossSell.crossSellItems.isEmpty()
}

internal fun isTopGravity(brandedCrossSell: DisplayBrandedCrossSell?): Boolean {
    brandedCrossSell ?: return false
    // Only the TOP gravity matches here. BOTTOM and any other value return false.
    return brandedCrossSell.gravity == BrandedCrossSellUseCase.Gravity.TOP
}

internal fun isBottomGravity(brandedCrossSell: DisplayBrandedCrossSell?): Boolean {
    brandedCrossSell ?: return false
    return brandedCrossSell.gravity == BrandedCrossSellUseCase.Gravity.BOTTOM
}
