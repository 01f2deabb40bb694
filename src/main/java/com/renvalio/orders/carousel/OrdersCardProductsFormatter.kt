package com.renvalio.orders.carousel

import android.app.Application
import com.renvalio.orders.R

/**
 * Writes an order's product lines for its tile: the first maxProducts lines joined by the
 * separator, then how many more there are.
 */
class OrdersCardProductsFormatter(
    private val application: Application,
    private val params: Params
) {

    data class Params(val separator: String, val maxProducts: Int)

    fun format(products: List<String>): CharSequence {
        val shown = products.take(params.maxProducts).joinToString(params.separator)
        val more = products.size - params.maxProducts
        return if (more > 0) {
            application.resources.getQuantityString(R.plurals.orders_card_products_more, more, shown, more)
        } else {
            shown
        }
    }
}
