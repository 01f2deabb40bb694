package com.renvalio.orders.carousel

import android.app.Application

/**
 * Turns an order's item lines ("3 x Rice") into the one text an order tile shows.
 */
class OrdersCardProductsFormatter(private val application: Application, private val params: Params) {

    /**
     * What the tile text is made with, read from the app's resources.
     */
    data class Params(val separator: String)

    /**
     * Lines keep the order they are given in. No lines give an empty text.
     */
    fun format(items: List<String>): CharSequence = items.joinToString(params.separator)
}
