/*
 * Renders one row for a deal variation that has a quantity and a delete button. A binder drives it
 * entirely through the DealVariationMultipleView methods. The views are found once when the holder
 * is built and are reused on every rebind. Each method changes only the views it touches, so the
 * binder must call the matching show or hide method on every bind, or a recycled row keeps the
 * previous item's state.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.DealVariationMultipleView

internal class DealVariationMultipleViewHolder(itemView: View) : ItemSelectorViewHolder(itemView),
    DealVariationMultipleView {

    /**
     * Every id must exist in the inflated layout, because each lookup is assigned to a non-null
     * property and a missing view makes the holder fail when it is built.
     */
    private val nameTextView: TextView = itemView.findViewById(R.id.item)
    private val priceTextView: TextView = itemView.findViewById(R.id.price)
    private val deleteButton: ImageButton = itemView.findViewById(R.id.deleteButton)
    private val quantityTextView: TextView = itemView.findViewById(R.id.quantity)
    /**
     * divider and errorDivider work as a pair: showErrorPrompt and hideErrorPrompt each flip both,
     * so exactly one of them is visible after either call.
     */
    private val divider: View = itemView.findViewById(R.id.divider)
    private val errorDivider: View = itemView.findViewById(R.id.errorDivider)

    override fun hideDeleteButton() {
        deleteButton.hide()
    }

    override fun hideErrorPrompt() {
        errorDivider.hide()
        divider.show()
    }

    override fun hidePrice() {
        priceTextView.hide()
    }

    override fun hideQuantity() {
        quantityTextView.hide()
    }

    override fun setClickListener(item: DisplayItemSelector, clickListener: (DisplayItemSelector) -> Unit) {
        // The lambda captures this item, so a recycled row keeps reporting the old item until this
        // is called again with the new one.
        itemView.setOnClickListener { clickListener.invoke(item) }
    }

    override fun setDeleteClickListener(
        item: DisplayItemSelector, deleteClickListener: (DisplayItemSelector) -> Unit
    ) {
        deleteButton.setOnClickListener { deleteClickListener.invoke(item) }
    }

    override fun setItemOffline() {
        // show() comes first because hidePrice may have hidden this view on an earlier bind; the
        // price slot is reused to hold the unavailable text.
        with(priceTextView) {
            show()
            text = itemView.context.resources.getString(R.string.item_offline_unavailable)
            applyFont(this, TypeFaceFont.REGULAR)
            applyColor(this, R.color.text_color_default)
        }
    }

    override fun setName(name: String, selectedStyle: Boolean) {
        nameTextView.text = name

        // Both branches set font and colour, so a recycled row that was styled as selected is
        // fully reset when selectedStyle is false.
        when {
            selectedStyle -> {
                applyFont(nameTextView, TypeFaceFont.BOLD)
                applyColor(nameTextView, R.color.text_color_success)
            }
            selectedStyle.not() -> {
                applyFont(nameTextView, TypeFaceFont.REGULAR)
                applyColor(nameTextView, R.color.text_color_default)
            }
        }
    }

    override fun setNegativePrice(price: String) {
        priceTextView.setMinusPrice(price)
    }

    override fun setPositivePrice(price: String) {
        priceTextView.setPlusPrice(price)
    }

    override fun showDeleteButton() {
        deleteButton.show()
    }

    override fun showErrorPrompt() {
        errorDivider.show()
        divider.hide()
    }

    override fun showQuantity(quantity: Int) {
        // setTextAndShow also undoes an earlier hideQuantity; a quantity of 3 becomes the text
        // "3".
        quantityTextView.setTextAndShow(quantity.toString())
    }

    override fun showSelectedPrice() {
        priceTextView.showPriceView()
        // This is the same bold and success-colour pair that setName uses for a selected name, so
        // the selected name and price match.
        applyFont(priceTextView, TypeFaceFont.BOLD)
        applyColor(priceTextView, R.color.text_color_success)
    }

    override fun showUnselectedPrice() {
        priceTextView.showPriceView()
        applyFont(priceTextView, TypeFaceFont.REGULAR)
        applyColor(priceTextView, R.color.text_color_default)
    }
}
