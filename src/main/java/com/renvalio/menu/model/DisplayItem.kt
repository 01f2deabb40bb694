package com.renvalio.menu.model

import android.os.Parcelable

/**
 * A row of a category or search list: a product, one of its basket entries or a category title.
 * Sealed, so a `when` over the rows can be exhaustive.
 */
sealed class DisplayItem : Parcelable {
    abstract val id: String
    abstract val name: String
    abstract val price: Double
    abstract val basketQuantity: Int
    abstract val basketProductIds: List<String>
    abstract val sortOrder: Int
}
