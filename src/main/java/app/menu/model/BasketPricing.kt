package app.menu.model

import menu.display.DisplayPrice

/**
 * Builds the display price of an item.
 *
 * - If [priceAfterDiscount] is `null` only [oldPrice] is shown as the price and no "before"
 *   price is set.
 * - Otherwise the discounted price is shown and [oldPrice] is used as the "before" price.
 */
fun buildItemPrice(priceAfterDiscount: Double?, oldPrice: Double): DisplayPrice.Item =
    if (priceAfterDiscount == null) {
        DisplayPrice.Item(oldPrice, null)
    } else {
        DisplayPrice.Item(priceAfterDiscount, oldPrice)
    }

/**
 * Resolves an item's display price and "variable after discount" flag from the price map,
 * using the first [ItemPrice.Item] for [id]. The flag is false when there is no such price.
 */
fun Map<String, List<ItemPrice>>?.itemPriceWithVariableFlag(
    id: String,
    oldPrice: Double
): Pair<DisplayPrice.Item, Boolean> {
    // Only the first Item entry for the id is used, and Variation entries are skipped. A null map
    // or a missing id gives null here.
    val priceAfterDiscount = this?.get(id)
        ?.filterIsInstance<ItemPrice.Item>()
        ?.firstOrNull()
    // Without an Item price, the old price is shown alone and the flag is false. For example, 8.5
    // with old price 10.0 gives Item(8.5, 10.0).
    return buildItemPrice(
        priceAfterDiscount = priceAfterDiscount?.value,
        oldPrice = oldPrice,
    ) to isVariableAfterDiscount(priceAfterDiscount)
}

/**
 * Resolves a variation's display price from the price map, using the first
 * [ItemPrice.Variation] for [id].
 */
fun Map<String, List<ItemPrice>>?.variationPrice(
    id: String,
    oldPrice: Double
): DisplayPrice.Item {
    // Only the first Variation entry counts, so a variation never gets a variable-after-discount
    // flag.
    val price = this?.get(id)
        ?.filterIsInstance<ItemPrice.Variation>()
        ?.firstOrNull()
        ?.value
    return buildItemPrice(
        priceAfterDiscount = price,
        oldPrice = oldPrice,
    )
}

/**
 * Whether the item's discounted price is "variable".
 * Defaults to false when there is no discounted price.
 */
fun isVariableAfterDiscount(priceAfterDiscount: ItemPrice.Item?): Boolean =
    priceAfterDiscount?.isVariableAfterDiscount ?: false
