/*
 * Maps a basket summary item, with its nested sub-items and accessories, into display models whose
 * prices are pre-formatted strings. Sub-items and accessories each become line models, and the
 * item's final price is the sum computed by itemTotal.
 */
package app.orderdetails.model

import app.format.PriceFormatter
import app.order.BasketSummaryItem
import app.order.MealAccessory
import app.receipt.ui.ItemUiModel
import app.receipt.ui.LineItemUiModel
import kotlinx.collections.immutable.toImmutableList

internal class ItemUiModelFactory(private val moneyFormatter: PriceFormatter) {

    /**
     * A price of exactly 0.0 formats to an empty string, so free items and accessories show no
     * price rather than a zero amount.
     */
    private fun Double.format() = if (this != 0.0)
        moneyFormatter.formatWithSymbol(this, ensureDecimalPart = true)
    else ""

    private fun MealAccessory.lineTotal() = this.quantity * unitPrice

    /**
     * Adds the item's price, each sub-item's price plus its accessories' line totals, and the
     * item's own accessories' line totals. For example, price 10, one sub-item at 2 with an
     * accessory of 2 x 0.5, and one accessory of 1 x 1.5 gives 10 + 2 + 1 + 1.5 = 14.5. Item and
     * sub-item prices are added as stored; only accessories are multiplied by quantity.
     */
    private fun BasketSummaryItem.itemTotal(): Double {
        var total = price
        for (subItem in items) {
            total += subItem.price
            for (acc in subItem.accessories) {
                total += acc.lineTotal()
            }
        }
        for (acc in accessories) {
            total += acc.lineTotal()
        }
        return total
    }

    /**
     * Empty sub-item and accessory lists map to null rather than to empty lists, at both nesting
     * levels.
     */
    fun mapItem(item: BasketSummaryItem): ItemUiModel =
        ItemUiModel(
            quantity = item.quantity,
            name = item.displayName,
            unitPrice = item.unitPrice.format(),
            totalPrice = item.price.format(),
            finalPrice = item.itemTotal().format(),
            itemsGroup = if (item.items.isNotEmpty())
                item.items.map { i ->
                    LineItemUiModel(
                        quantity = i.quantity,
                        name = i.displayName,
                        unitPrice = i.unitPrice.format(),
                        totalPrice = i.price.format(),
                        accessories = if (i.accessories.isNotEmpty())
                            i.accessories.map { acc ->
                                LineItemUiModel(
                                    quantity = acc.quantity,
                                    name = acc.name,
                                    unitPrice = acc.unitPrice.format(),
                                    totalPrice = acc.lineTotal().format(),
                                )
                            }.toImmutableList()
                        else null
                    )
                }.toImmutableList()
            else null,
            accessories = if (item.accessories.isNotEmpty())
                item.accessories.map { acc ->
                    LineItemUiModel(
                        quantity = acc.quantity,
                        name = acc.name,
                        unitPrice = acc.unitPrice.format(),
                        totalPrice = acc.lineTotal().format(),
                    )
                }.toImmutableList()
            else null
        )
}
