package com.renvalio.menu.ui.adapter.viewholder

/**
 * Enum of basic font styles.
 */
enum class TypeFaceFont {
    /**
     * Only two styles: VariationViewHolder uses BOLD for selected names and prices, and REGULAR
     * otherwise.
     */
    REGULAR, BOLD
}
