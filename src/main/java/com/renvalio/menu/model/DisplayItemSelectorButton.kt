package com.renvalio.menu.model

/**
 * The item selector's add or update button: the price of what is chosen, whether it can be
 * ordered, and whether a basket line is being edited and was changed.
 */
data class DisplayItemSelectorButton(
    val totalPrice: Double,
    val isQualified: Boolean,
    val isInEditMode: Boolean,
    val isEdited: Boolean,
    val isComplex: Boolean
)
