/*
 * Fills an item header view from a DisplayItemSelector.Header: name, formatted base price,
 * description, one offer badge, labels, alcohol age badge, image and divider. The base price is
 * wrapped in the from_value string when the item's price varies. Each element except the name,
 * price and labels is explicitly shown or hidden on every bind, so a reused view does not keep an
 * earlier header's badge, image or divider. The image appears only when the global menu dish image
 * flag is on and the device is not in landscape.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import android.content.Context
import android.content.res.Configuration
import com.renvalio.experiment.fullstack.GlobalMenuFeature
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.ui.widget.Labels
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import javax.inject.Inject

class HeaderBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter,
    private val context: Context,
    private val iconographyFormatFactory: IconographyFormatFactory,
    private val globalMenuFeature: GlobalMenuFeature
) {

    /**
     * Each let returns Unit, which is non-null, so the elvis chain stops at the first match: a
     * "Cloudinaryv2" image wins over a "Cloudinary" one, and with neither the image is hidden.
     */
    private fun bindImage(view: HeaderView, header: DisplayItemSelector.Header) {
        header.images.firstOrNull {it.source == "Cloudinaryv2"}?.let {
            view.showImage(it.path)
        } ?: header.images.firstOrNull {it.source == "Cloudinary"}?.let {
            view.legacyShowImage(it.path, header.restaurantId)
        } ?: view.hideImage()
    }

    private fun isLandscape(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun bind(data: DisplayItemSelector.Header, view: HeaderView) {
        view.setName(data.name)
        val basePrice = if (data.hasVariablePrice) {
            context.resources.getString(R.string.from_value, moneyFormatter.formatMoney(data.basePrice, true))
        } else {
            moneyFormatter.formatMoney(data.basePrice, true)
        }
        view.setBasePrice(basePrice)
        if (data.description.isNullOrEmpty()) {
            view.hideDescription()
        } else {
            view.setDescription(data.description)
        }
        when {
            // Order matters: if both offer flags are set, only the BOGOF text is shown.
            data.displayItemOffers.hasBogofOffer -> view.showOffer(context.getString(R.string.bogof))
            data.displayItemOffers.hasBogohpOffer -> view.showOffer(context.getString(R.string.bogohp))
            else -> view.hideOffer()
        }
        // Alcohol is left out of the ordinary labels because it is shown as the age badge just
        // below.
        data.labels.forEach {
            if (it != Labels.Type.Alcohol) {
                view.showLabel(it, iconographyFormatFactory)
            }
        }
        if (data.labels.contains(Labels.Type.Alcohol)) view.showAlcoholAgeBadge()
        else view.hideAlcoholAgeBadge()
        // Either condition failing hides the image, so bindImage runs only in portrait with the
        // flag on.
        if (globalMenuFeature.isGlobalMenuDishImageEnabled && !isLandscape()) {
            bindImage(view, data)
        } else {
            view.hideImage()
        }

        if (data.isComplex) {
            view.showDivider()
        } else {
            view.hideDivider()
        }
    }

}
