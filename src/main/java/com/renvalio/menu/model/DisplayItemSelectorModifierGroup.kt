package com.renvalio.menu.model

/**
 * A group of modifiers with its choice limits and the quantity chosen so far. An auto-selected
 * group has one modifier that is always chosen; hasError is set once a missing choice is shown.
 */
data class DisplayItemSelectorModifierGroup(
    val id: String,
    val name: String,
    val minChoices: Int,
    val maxChoices: Int,
    val quantity: Int,
    val isAutoSelected: Boolean,
    val modifiers: List<DisplayItemSelectorModifier>,
    val isExpanded: Boolean,
    val hasError: Boolean = false
)
