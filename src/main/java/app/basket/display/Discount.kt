/*
 * Sealed set of discount kinds, each carrying a Double value, so a when over them can be
 * exhaustive.
 */
package app.basket.display

sealed class Discount {
    abstract val value: Double

    data class FreeItem(override val value: Double) : Discount()
    data class ItemLevelDiscount(override val value: Double) : Discount()

}
