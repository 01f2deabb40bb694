/*
 * Pairs a cross-sell item with its integer position in a carousel.
 */
package app.menu.model

data class CrossSellInCarousel(
    val domainCrossSellItem: DomainCrossSellItem,
    val position: Int
)
