/*
 * Shows one option row of a variation: its name, its price or an offline notice, a selected box,
 * and a normal divider that is swapped for an error divider on demand. The binder drives it
 * through VariationView calls, and a tap anywhere on the row reports the bound item.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.VariationView

/**
 * ViewHolder to hold a [VariationView].
 * @property variationText The [TextView] representing the name of the option.
 * @property priceText The [TextView] representing the option price.
 * @property selectedView The [View] representing the selected box.
 * @property divider The [View] representing the divider.
 * @property errorDivider The [View] representing the error divider.
 */
class VariationViewHolder(itemView: View) : ItemSelectorViewHolder(itemView),
    VariationView {

    private val variationText: TextView = itemView.findViewById(R.id.variation)
    private val priceText: TextView = itemView.findViewById(R.id.price)
    private val selectedView: View = itemView.findViewById(R.id.selected)
    private val divider: View = itemView.findViewById(R.id.divider)
    private val errorDivider: View = itemView.findViewById(R.id.errorDivider)

    /**
     * The error and normal dividers are toggled together, so exactly one is visible after either
     * prompt call.
     */
    override fun hideErrorPrompt() {
        errorDivider.visibility = View.GONE
        divider.visibility = View.VISIBLE
    }

    override fun hidePrice() {
        priceText.visibility = View.GONE
    }

    override fun hideSelection() {
        selectedView.visibility = View.GONE
    }

    /**
     * The item is captured when the listener is set, so a tap reports the item last bound to this
     * row; rebinding replaces the listener.
     */
    override fun setClickListener(item: DisplayItemSelector, clickListener: (DisplayItemSelector) -> Unit) {
        itemView.setOnClickListener { clickListener(item) }
    }

    /**
     * Reuses the price view for the notice, forcing it visible and resetting the font and colour
     * that an earlier setPrice may have left bold.
     */
    override fun setItemOffline() {
        priceText.visibility = View.VISIBLE
        priceText.text = itemView.context.resources.getString(R.string.item_offline_unavailable)
        priceText.applyFont(TypeFaceFont.REGULAR)
        priceText.applyColor(R.color.text_color_default)
    }

    /**
     * Both branches set font and colour, so a recycled row switches between selected (bold,
     * success colour) and unselected (regular, default colour).
     */
    override fun setName(name: String, selectedStyle: Boolean) {
        variationText.text = name

        if (selectedStyle) {
            variationText.applyFont(TypeFaceFont.BOLD)
            variationText.applyColor(R.color.text_color_success)
        } else if(!selectedStyle) {
            variationText.applyFont(TypeFaceFont.REGULAR)
            variationText.applyColor(R.color.text_color_default)
        }
    }

    /**
     * Only the font follows selection; the colour stays as last set, such as the default colour
     * after setItemOffline.
     */
    override fun setPrice(price: String, selectedStyle: Boolean) {
        priceText.setTextAndShow(price)

        if (selectedStyle) {
            priceText.applyFont(TypeFaceFont.BOLD)
        } else if (!selectedStyle) {
            priceText.applyFont(TypeFaceFont.REGULAR)
        }
    }

    override fun showErrorPrompt() {
        errorDivider.visibility = View.VISIBLE
        divider.visibility = View.GONE
    }

    override fun showSelection() {
        selectedView.visibility = View.VISIBLE
    }
}
