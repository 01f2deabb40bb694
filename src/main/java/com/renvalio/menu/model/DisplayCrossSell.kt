package com.renvalio.menu.model

import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.ui.adapter.BasketAdapterDataType

/**
 * The algorithmic cross-sell row of the basket. A null title is allowed.
 */
data class DisplayCrossSell(
    val title: String?,
    val crossSellItems: List<DomainCrossSellItem>,
    val removeBottomPaddingAndDivider: Boolean = false
) : BasketAdapterDataType
