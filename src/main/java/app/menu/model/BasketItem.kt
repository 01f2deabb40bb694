/*
 * Models a basket line as one of two kinds, a single product or a deal. Both kinds share id,
 * variation, quantity, name, price and complexity fields, and each also carries its full
 * BasketProduct or BasketDeal.
 */
package app.menu.model

/**
 * Sealed, so a when over BasketItem is exhaustive once it handles Product and Deal.
 */
sealed class BasketItem {
    abstract val id: String
    abstract val name: String
    abstract val price: Double
    abstract val quantity: Int
    abstract val variationId: String
    abstract val isComplex: Boolean

    data class Product(
        override val id: String,
        override val variationId: String,
        override val quantity: Int,
        override val name: String,
        override val price: Double,
        override val isComplex: Boolean,
        val basketProduct: BasketProduct
    ): BasketItem()

    data class Deal(
        override val id: String,
        override val variationId: String,
        override val quantity: Int,
        override val name: String,
        override val price: Double,
        override val isComplex: Boolean,
        val basketDeal: BasketDeal
    ): BasketItem()
}
