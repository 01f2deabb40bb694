/*
 * Describes one detail line of a basket item: label, quantity and a mandatory or optional style.
 */
package com.renvalio.menu.model

data class DisplayBasketItemDetail(
    val label: String,
    val quantity: Int,
    val style: Style
) {

    enum class Style {
        MANDATORY,
        OPTIONAL
    }
}
