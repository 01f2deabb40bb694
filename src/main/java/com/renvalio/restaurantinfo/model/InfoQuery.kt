package com.renvalio.restaurantinfo.model

/**
 * How the info screen was opened: from a link, with only the seo name, or from the menu, which
 * also knows the restaurant id.
 */
sealed class InfoQuery {
    data class DeepLink(val restaurantSeoName: String) : InfoQuery()
    data class Menu(val restaurantSeoName: String, val restaurantId: String) : InfoQuery()
}
