/*
 * Binds menu rows through view interfaces: a product row, a basket line shown under its category,
 * and a search category header. The product bind works out the price text, name style,
 * description, labels, availability, dish image and divider, and calls the view on both branches
 * of each choice, so a reused view keeps nothing from its previous item. Whether a dish image can
 * appear depends on a feature flag and on which image sources the item carries.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import android.content.Context
import com.renvalio.experiment.fullstack.GlobalMenuFeature
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayCategoryProductCategoryItem
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.ui.widget.Labels
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import javax.inject.Inject

class ItemBinder @Inject constructor(
    private val iconFactory: IconographyFormatFactory,
    private val moneyFormatter: MoneyFormatter,
    private val context: Context,
    private val globalMenuFeature: GlobalMenuFeature
) {

    /**
     * Prefers an image whose source is "Cloudinaryv2" and falls back to one from "Cloudinary"
     * through the legacy call. It hides the image when the list has neither. With several matches,
     * the first in list order wins.
     */
    private fun bindDishImage(view: ItemView, item: DisplayCategoryProductItem) {
        val dishImage = item.images.firstOrNull { it.source == "Cloudinaryv2" }
        if (dishImage != null) {
            view.showDishImage(dishImage.path)
        } else {
            val imgLegacyCloudinary = item.images.firstOrNull { it.source == "Cloudinary" }
            if (imgLegacyCloudinary != null) {
                view.legacyShowDishImage(imgLegacyCloudinary.path)
            } else {
                view.hideDishImage()
            }
        }
    }

    @Suppress("ComplexMethod")
    fun bind(data: DisplayCategoryProductItem, view: ItemView, showDivider: Boolean = false, clickListener: (DisplayItem) -> Unit) {
        view.setClickListener(data, clickListener)

        // Complex items with a variable price show the price wrapped in the from_value string
        // resource, so the figure reads as a starting price. Simple items always show the plain
        // formatted price.
        if (data.isComplex) {
            if (data.hasVariablePrice) {
                view.setPrice(context.getString(R.string.from_value, moneyFormatter.formatMoney(data.price)))
            } else {
                view.setPrice(moneyFormatter.formatMoney(data.price))
            }
            // The alcohol label is shown as a badge beside the name rather than as an ordinary
            // label, which is why the label loop below skips it.
            if (data.labels.contains(Labels.Type.Alcohol)) {
                view.setNameAndAlcoholBadgeForComplexItems(data.name)
            } else {
                view.setNameForComplexItems(data.name)
            }
        } else {
            view.setPrice(moneyFormatter.formatMoney(data.price))
            if (data.labels.contains(Labels.Type.Alcohol)) {
                view.setNameQuantityAndAlcoholBadgeForSimpleItems(data.name, data.basketQuantity)
            } else {
                view.setNameAndQuantityForSimpleItems(data.name, data.basketQuantity)
            }
        }

        if (data.description.isNullOrEmpty()) {
            view.hideDescription()
        } else {
            view.showDescription(data.description)
        }

        // Hiding every label first keeps labels from an earlier binding from piling up before the
        // remaining labels are added.
        view.hideItemLabels()
        data.labels.forEach {
            if (it != Labels.Type.Alcohol) {
                view.showItemLabel(it, iconFactory)
            }
        }

        if (data.isOffline) {
            view.setItemOffline()
        } else {
            view.setItemOnline()
        }

        if (globalMenuFeature.isGlobalMenuDishImageEnabled) {
            bindDishImage(view, data)
        } else {
            view.hideDishImage()
        }

        if (showDivider) {
            view.showBottomDivider()
        } else {
            view.hideBottomDivider()
        }
    }

    fun bind(data: DisplayCategoryBasketItem, view: BasketItemInCategoryView, isLastInGroup: Boolean, clickListener: (DisplayItem) -> Unit) {
        view.setClickListener(data, clickListener)
        // The basket row's name comes from the item's variation text.
        view.setName(data.variation)
        view.setPrice(moneyFormatter.formatMoney(data.price, true))
        view.setQuantity(data.basketQuantity)
        view.setLastInGroup(isLastInGroup)
    }

    fun bind(data: DisplayCategoryProductCategoryItem, view: SearchCategoryHeaderView) {
        view.setCategoryHeader(data.name)
    }

}
