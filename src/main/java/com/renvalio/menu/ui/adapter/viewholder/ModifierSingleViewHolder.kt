/*
 * Binds one row of a single-choice modifier: its name, a price styled as selected or not, a
 * selection indicator and an error divider. The binder calls these methods through
 * ModifierSingleView. Every state has to be set on each bind because the holder is reused for
 * other rows.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierSingleView

internal class ModifierSingleViewHolder(itemView: View) : ItemSelectorViewHolder(itemView),
    ModifierSingleView {

    private val nameView = itemView.findViewById<TextView>(R.id.modifier)
    private val priceView = itemView.findViewById<TextView>(R.id.price)
    private val selectedView = itemView.findViewById<View>(R.id.selected)
    private val dividerView = itemView.findViewById<View>(R.id.divider)
    private val errorDividerView = itemView.findViewById<View>(R.id.errorDivider)

    /**
     * A selected row gets bold text in the success color and an unselected one gets regular text
     * in the default color, matching showSelectedPrice and showUnselectedPrice.
     */
    override fun setName(name: String, selectedStyle: Boolean) {
        nameView.text = name
        when {
            selectedStyle -> {
                applyFont(nameView, TypeFaceFont.BOLD)
                applyColor(nameView, R.color.text_color_success)
            }
            !selectedStyle -> {
                applyFont(nameView, TypeFaceFont.REGULAR)
                applyColor(nameView, R.color.text_color_default)
            }
        }
    }

    override fun hidePrice() {
        priceView.visibility = View.GONE
    }

    override fun setPositivePrice(price: String) {
        setPlusPrice(priceView, price)
    }

    override fun setNegativePrice(price: String) {
        setMinusPrice(priceView, price)
    }

    /**
     * Only the selected indicator's visibility changes; the name and price styling is set
     * separately through setName and the price methods.
     */
    override fun showSelection() {
        selectedView.visibility = View.VISIBLE
    }

    override fun hideSelection() {
        selectedView.visibility = View.GONE
    }

    override fun showSelectedPrice() {
        show(priceView)
        applyFont(priceView, TypeFaceFont.BOLD)
        applyColor(priceView, R.color.text_color_success)
    }

    override fun showUnselectedPrice() {
        show(priceView)
        applyFont(priceView, TypeFaceFont.REGULAR)
        applyColor(priceView, R.color.text_color_default)
    }

    /**
     * Shows the error divider and hides the normal one, and hideErrorPrompt does the reverse, so
     * one of the two is always visible.
     */
    override fun showErrorPrompt() {
        errorDividerView.visibility = View.VISIBLE
        dividerView.visibility = View.GONE
    }

    override fun hideErrorPrompt() {
        errorDividerView.visibility = View.GONE
        dividerView.visibility = View.VISIBLE
    }

    /**
     * The listener is replaced on each bind and calls back with the item captured at bind time.
     */
    override fun setClickListener(item: DisplayItemSelector, clickListener: (DisplayItemSelector) -> Unit) {
        itemView.setOnClickListener {
            clickListener(item)
        }
    }
}
