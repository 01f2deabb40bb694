/*
 * Supplies a branded cross-sell row to the basket adapter, pairing an optional title with domain
 * cross-sell items laid out by a gravity from BrandedCrossSellUseCase.
 */
package com.renvalio.menu.model

import com.renvalio.menu.domain.BrandedCrossSellUseCase
import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.ui.adapter.BasketAdapterDataType

data class DisplayBrandedCrossSell(
    val title: String?,
    val crossSellItems: List<DomainCrossSellItem>,
    val gravity: BrandedCrossSellUseCase.Gravity,
    val removeBottomPaddingAndDivider: Boolean = false
) : BasketAdapterDataType
