/*
 * Renders one row for a single-choice deal variation, with a selection marker in place of a
 * quantity or a delete button. A binder calls the DealVariationView methods, and each method
 * touches only its own views. A recycled row therefore keeps its earlier state unless the opposite
 * method (showSelection or hideSelection, showErrorPrompt or hideErrorPrompt) is called on each
 * bind.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.DealVariationView

internal class DealVariationViewHolder(itemView: View) : ItemSelectorViewHolder(itemView), DealVariationView {

    private val variationTextView: TextView = itemView.findViewById(R.id.variation)
    private val priceTextView: TextView = itemView.findViewById(R.id.price)
    private val selectedView: View = itemView.findViewById(R.id.selected)
    /**
     * showErrorPrompt and hideErrorPrompt always flip these two together, so exactly one divider
     * line is visible.
     */
    private val divider: View = itemView.findViewById(R.id.divider)
    private val errorDivider: View = itemView.findViewById(R.id.errorDivider)

    override fun hideErrorPrompt() {
        errorDivider.hide()
        divider.show()
    }

    override fun hidePrice() {
        priceTextView.hide()
    }

    override fun hideSelection() {
        selectedView.hide()
    }

    override fun setClickListener(item: DisplayItemSelector, clickListener: (DisplayItemSelector) -> Unit) {
        // The item is captured at bind time, so the listener must be set again whenever the row is
        // rebound.
        itemView.setOnClickListener { clickListener.invoke(item) }
    }

    override fun setItemOffline() {
        with(priceTextView) {
            // The view is shown before the text is set, because hidePrice may have hidden it on an
            // earlier bind.
            show()
            text = itemView.context.resources.getString(R.string.item_offline_unavailable)
            applyFont(this, TypeFaceFont.REGULAR)
            applyColor(this, R.color.text_color_default)
        }
    }

    override fun setName(name: String, selectedStyle: Boolean) {
        variationTextView.text = name

        when {
            selectedStyle -> {
                applyFont(variationTextView, TypeFaceFont.BOLD)
                applyColor(variationTextView, R.color.text_color_success)
            }
            selectedStyle.not() -> {
                applyFont(variationTextView, TypeFaceFont.REGULAR)
                applyColor(variationTextView, R.color.text_color_default)
            }
        }
    }

    override fun setNegativePrice(price: String) {
        priceTextView.setMinusPrice(price)
    }

    override fun setPositivePrice(price: String) {
        priceTextView.setPlusPrice(price)
    }

    override fun showErrorPrompt() {
        errorDivider.show()
        divider.hide()
    }

    override fun showSelectedPrice() {
        // Unlike the multi-choice row, only the font changes here. The price colour stays at
        // whatever was last applied, such as text_color_default from setItemOffline.
        priceTextView.showPriceView()
        applyFont(priceTextView, TypeFaceFont.BOLD)
    }

    override fun showSelection() {
        selectedView.show()
    }

    override fun showUnselectedPrice() {
        priceTextView.showPriceView()
        applyFont(priceTextView, TypeFaceFont.REGULAR)
    }
}
