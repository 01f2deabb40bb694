/*
 * Holds the state of the recent-order feedback dialog: which content it shows, plus the order,
 * restaurant and customer details.
 */
package com.renvalio.home.valrenia.model

import com.renvalio.home.valrenia.view.ValreNiaContent

/**
 * A default instance starts on LOADING content with zero days since the order.
 */
data class ValreNiaData(
    val valreNiaContent: ValreNiaContent = ValreNiaContent.LOADING,
    val orderId: String = "",
    val restaurantId: String = "",
    val restaurantName: String = "",
    val restaurantLogoUrl: String = "",
    val customerName: String = "",
    val daysSinceOrderPlaced: Long = 0L
)
