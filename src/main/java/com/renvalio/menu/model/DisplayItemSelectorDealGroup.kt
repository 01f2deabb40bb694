package com.renvalio.menu.model

/**
 * A deal's group: numberOfChoices variations are picked from dealVariations.
 */
data class DisplayItemSelectorDealGroup(
    val id: String,
    val name: String,
    val numberOfChoices: Int,
    val currentNumberOfChoices: Int,
    val shouldOpenForEdit: Boolean,
    val isExpanded: Boolean,
    val dealVariations: List<DisplayItemSelectorDealVariation>
)
