package com.renvalio.menu.model

import com.renvalio.menu.network.model.ImageSource
import com.renvalio.menu.ui.widget.Labels

/**
 * The item open in the item selector, with what the basket already holds of it. selectedItemId
 * and basketProductIds are set when a basket line is being edited.
 */
data class DisplayItemSelectorItem(
    val id: String,
    val basketProductIds: List<String>,
    val selectedItemId: String?,
    val type: String,
    val isDealGroupItem: Boolean,
    val name: String,
    val description: String?,
    val lowestVariationBasePrice: Double,
    val itemQuantityInBasket: Int,
    val labels: List<Labels.Type>,
    val displayQuantityDropdown: Boolean,
    val variations: List<DisplayItemSelectorVariation>,
    val isSelectingVariation: Boolean,
    val hasCloudinaryImages: Boolean,
    val hasVariablePrice: Boolean,
    val isComplex: Boolean,
    val restaurantId: String,
    val images: List<ImageSource>
)
