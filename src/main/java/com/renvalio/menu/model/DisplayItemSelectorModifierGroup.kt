package com.renvalio.menu.model

/**
 * A group of modifiers with its choice limits. A single-choice group has one modifier that is
 * always chosen.
 */
data class DisplayItemSelectorModifierGroup(
    val id: String,
    val name: String,
    val minNumberOfChoices: Int,
    val maxNumberOfChoices: Int,
    val currentNumberOfChoices: Int,
    val isSingleChoice: Boolean,
    val modifiers: List<DisplayItemSelectorModifier>,
    val isExpanded: Boolean
)
