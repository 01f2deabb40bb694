/*
 * Sealed, so a when over BasketChanges covers exactly Product and Deal. Both share id, name,
 * quantity and isComplex, and each adds the basket object it stands for.
 */
package com.renvalio.menu.domain.model

import app.menu.model.BasketDeal
import app.menu.model.BasketProduct

/**
 * A product or deal to put into the basket or to change there.
 */
sealed class BasketChanges {
    abstract val id: String
    abstract val name: String
    abstract val quantity: Int
    abstract val isComplex: Boolean

    data class Product(
        override val id: String,
        override val name: String,
        override val quantity: Int,
        override val isComplex: Boolean,
        val basketProduct: BasketProduct
    ) : BasketChanges()

    /**
     * Has the same shared fields as Product but carries a BasketDeal instead.
     */
    data class Deal(
        override val id: String,
        override val name: String,
        override val quantity: Int,
        override val isComplex: Boolean,
        val basketDeal: BasketDeal
    ) : BasketChanges()
}
