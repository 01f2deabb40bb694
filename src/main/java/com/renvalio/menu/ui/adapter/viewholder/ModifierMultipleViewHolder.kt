/*
 * Binds one row of a multi-choice modifier: its name and price, styled as selected or not, a
 * quantity, a delete button and an error divider. The binder calls these methods through
 * ModifierMultipleView, and since holders are recycled each state has to be set explicitly on
 * every bind. Row taps and delete taps go back to the caller with the DisplayItemSelector that was
 * bound.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierMultipleView

internal class ModifierMultipleViewHolder(itemView: View) : ItemSelectorViewHolder(itemView),
    ModifierMultipleView {

    private val nameView = itemView.findViewById<TextView>(R.id.item)
    private val priceView = itemView.findViewById<TextView>(R.id.price)
    private val deleteButton = itemView.findViewById<ImageButton>(R.id.deleteButton)
    private val quantityView = itemView.findViewById<TextView>(R.id.quantity)
    private val dividerView = itemView.findViewById<View>(R.id.divider)
    private val errorDividerView = itemView.findViewById<View>(R.id.errorDivider)

    /**
     * The two branches together cover every case: a selected row gets bold text in the success
     * color, and an unselected row gets regular text in the default color.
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
     * Shows the price and styles it to match a selected name; the price text comes from
     * setPositivePrice or setNegativePrice.
     */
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

    override fun showQuantity(quantity: Int) {
        setTextAndShow(quantityView, Integer.toString(quantity))
    }

    override fun hideQuantity() {
        quantityView.visibility = View.GONE
    }

    /**
     * The given text is put into the localized delete-description template, which gives a spoken
     * label that names the item being removed.
     */
    override fun showDeleteButton(contentDescription: String) {
        deleteButton.contentDescription = String.format(itemView.resources.getString(R.string.delete_variation_content_description), contentDescription)
        deleteButton.visibility = View.VISIBLE
    }

    override fun hideDeleteButton() {
        deleteButton.visibility = View.GONE
    }

    /**
     * The error divider and the normal divider are always swapped together, so exactly one of them
     * is visible.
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
     * The item is captured when the row is bound. Setting the listener again on rebind replaces
     * the old one, so a tap always reports the row's current item.
     */
    override fun setClickListener(item: DisplayItemSelector, clickListener: (DisplayItemSelector) -> Unit) {
        itemView.setOnClickListener {
            clickListener(item)
        }
    }

    /**
     * Works like setClickListener but on the delete button, so deleting does not also trigger the
     * row's click.
     */
    override fun setDeleteClickListener(item: DisplayItemSelector, deleteClickListener: (DisplayItemSelector) -> Unit) {
        deleteButton.setOnClickListener {
            deleteClickListener(item)
        }
    }
}
