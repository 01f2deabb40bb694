package com.renvalio.menu.model

/**
 * A deal's group: numberOfChoices variations are picked from variations. An auto-selected group
 * offers a single variation with nothing to configure; hasError is set once a missing choice is
 * shown.
 */
data class DisplayItemSelectorDealGroup(
    val id: String,
    val name: String,
    val numberOfChoices: Int,
    val quantity: Int,
    val isAutoSelected: Boolean,
    val isExpanded: Boolean,
    val variations: List<DisplayItemSelectorDealVariation>,
    val hasError: Boolean = false
)
