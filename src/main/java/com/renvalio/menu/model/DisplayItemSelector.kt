/*
 * Defines a closed set of row models for selecting an item, its variations, modifiers, deal
 * options, quantity and removal. Because the class is sealed, a `when` over its subtypes can be
 * exhaustive. All rows are immutable data classes, so equality compares every constructor
 * property.
 */
package com.renvalio.menu.model

import com.renvalio.menu.network.model.ImageSource
import com.renvalio.menu.ui.widget.Labels

sealed class DisplayItemSelector {

    /**
     * Each subtype must override this as a constructor property, so it takes part in that
     * subtype's generated `equals` and `hashCode`.
     */
    abstract val stableId: Long

    /**
     * Item-level row; `hasVariablePrice` is stored beside `basePrice` rather than derived from it.
     */
    data class Header(
        val displayItemOffers: DisplayItemSelectorOffers,
        val name: String,
        val description: String?,
        val labels: List<Labels.Type>,
        val basePrice: Double,
        val hasVariablePrice: Boolean,
        val restaurantId: String,
        val images: List<ImageSource>,
        val isComplex: Boolean,
        override val stableId: Long
    ) : DisplayItemSelector()

    data class VariationHeader(
        val name: String,
        val price: Double,
        val numberOfChoices: Int,
        val quantity: Int,
        val isComplete: Boolean,
        val isAutoSelected: Boolean,
        val showErrorPrompt: Boolean,
        override val stableId: Long
    ) : DisplayItemSelector()

    data class Variation(
        val id: String,
        val name: String,
        val price: Double,
        val isSelected: Boolean,
        val isOffline: Boolean,
        val showErrorPrompt: Boolean,
        override val stableId: Long
    ) : DisplayItemSelector()

    /**
     * `minChoices` and `maxChoices` are stored exactly as given; nothing here checks them against
     * each other or against `quantity`.
     */
    data class ModifierHeader(
        val id: String,
        val surtitle: String,
        val name: String,
        val price: Double,
        val minChoices: Int,
        val maxChoices: Int,
        val quantity: Int,
        val isComplete: Boolean,
        val isAutoSelected: Boolean,
        val showErrorPrompt: Boolean,
        override val stableId: Long
    ) : DisplayItemSelector()

    /**
     * Modifiers can have a null `dealGroupId`, while `DealVariation` requires a non-null one.
     */
    data class Modifier(
        val id: String,
        val groupId: String,
        val dealGroupId: String?,
        val name: String,
        val price: Double,
        val minChoices: Int,
        val maxChoices: Int,
        val quantity: Int,
        val isSingleSelection: Boolean,
        val showErrorPrompt: Boolean,
        override val stableId: Long
    ) : DisplayItemSelector()

    data class DealVariation(
        val id: String,
        val dealGroupId: String,
        val name: String,
        val price: Double,
        val minChoices: Int,
        val maxChoices: Int,
        val quantity: Int,
        val isAutoSelected: Boolean,
        val isOffline: Boolean,
        val showErrorPrompt: Boolean,
        override val stableId: Long
    ) : DisplayItemSelector()

    data class QuantityModifier(
        val quantity: Int,
        val isComplexItemInBasket: Boolean,
        override val stableId: Long
    ) : DisplayItemSelector()

    /**
     * This row carries only `stableId`, so two reminders with the same id are equal.
     */
    data class MissingItemReminder(override val stableId: Long) : DisplayItemSelector()

    data class RemoveItem(
        val isEditing: Boolean,
        override val stableId: Long
    ) : DisplayItemSelector()
}
