/*
 * Builds a BasketSummary by running each available item and each unavailable item through
 * BasketSummaryItemMapper. The two lists stay separate and keep their original order.
 */
package app.factory

import app.order.BasketSummary
import com.renvalio.ordersapi.data.remote.model.BasketSummaryResponse

class BasketSummaryMapper(
    private val basketSummaryItemMapper: BasketSummaryItemMapper
) {

    fun map(input: BasketSummaryResponse): BasketSummary = BasketSummary(
        items = input.items.map(basketSummaryItemMapper::map),
        unavailableItems = input.unavailableItems.map(basketSummaryItemMapper::map)
    )
}
