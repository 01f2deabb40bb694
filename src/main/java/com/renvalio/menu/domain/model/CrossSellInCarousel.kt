package com.renvalio.menu.domain.model

/**
 * A recommendation tapped in the branded carousel, with its position there.
 */
data class CrossSellInCarousel(
    val domainCrossSellItem: DomainCrossSellItem,
    val position: Int
)
