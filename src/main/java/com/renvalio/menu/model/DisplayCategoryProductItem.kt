package com.renvalio.menu.model

import kotlinx.parcelize.Parcelize

import com.renvalio.menu.network.model.ImageSource
import com.renvalio.menu.ui.widget.Labels

/**
 * A product row. basketQuantity counts the first variation's basket entry only; category is
 * empty unless the row was built with the menu's categories.
 */
@Parcelize
data class DisplayCategoryProductItem(
    override val id: String,
    override val name: String,
    override val price: Double,
    override val basketQuantity: Int,
    override val basketProductIds: List<String>,
    val viewType: Int,
    val type: String,
    val variations: List<DisplayItemVariation>,
    val description: String?,
    val isOffline: Boolean,
    val isComplex: Boolean,
    val hasVariablePrice: Boolean,
    val labels: List<Labels.Type>,
    val images: List<ImageSource>,
    val category: String,
    override val sortOrder: Int = 0
) : DisplayItem()
