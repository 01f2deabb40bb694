/*
 * View contract that ItemBinder drives for a product row. The name setters come in four variants,
 * chosen by whether the item is complex and whether it carries the alcohol label.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.ui.widget.Labels
import com.renvalio.utilities.ui.icons.IconographyFormatFactory

interface ItemView {
    fun setClickListener(item: DisplayItem, clickListener: (DisplayItem) -> Unit)
    fun setNameAndQuantityForSimpleItems(name: String, quantity: Int)
    fun setNameQuantityAndAlcoholBadgeForSimpleItems(name: String, quantity: Int)
    fun setNameForComplexItems(name: String)
    fun setNameAndAlcoholBadgeForComplexItems(name: String)
    fun setPrice(price: String)
    fun showDescription(description: String?)
    fun hideDescription()
    fun showItemLabel(label: Labels.Type, iconFactory: IconographyFormatFactory)
    fun hideItemLabels()
    fun setItemOffline()
    fun setItemOnline()
    /**
     * Receives the path of the item's "Cloudinaryv2" image, while legacyShowDishImage receives the
     * path of a "Cloudinary" one.
     */
    fun showDishImage(urlTemplate: String)
    fun legacyShowDishImage(dishId: String)
    fun hideDishImage()
    fun showBottomDivider()
    fun hideBottomDivider()
}
