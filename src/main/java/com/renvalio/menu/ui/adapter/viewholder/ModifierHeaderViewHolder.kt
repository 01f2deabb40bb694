/*
 * Binds the header row of a modifier group: its name, an optional surtitle, a signed price, a
 * tick, a selection-type badge, a remaining-selections count and an error state. A binder drives
 * it through the ModifierHeaderView interface, and each method changes only the views it names.
 * Because holders are recycled, every show/hide pair must be called on each bind, or a state from
 * a previous row stays visible. Styling goes through helpers inherited from
 * ItemSelectorViewHolder.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.renvalio.menu.R
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierHeaderView
import java.util.Locale

internal class ModifierHeaderViewHolder(itemView: View) : ItemSelectorViewHolder(itemView),
    ModifierHeaderView {

    /**
     * Child views are looked up once when the holder is built, so each bind reuses these
     * references instead of searching the view tree again.
     */
    private val surtitleView = itemView.findViewById<TextView>(R.id.surtitle)
    private val headerView = itemView.findViewById<TextView>(R.id.header)
    private val priceView = itemView.findViewById<TextView>(R.id.price)
    private val selectionsRemainingView = itemView.findViewById<TextView>(R.id.selectionsRemaining)
    private val selectionTypeView = itemView.findViewById<TextView>(R.id.selectionType)
    private val tickView = itemView.findViewById<ImageView>(R.id.tick)
    private val errorView = itemView.findViewById<ImageView>(R.id.error)
    private val dividerView = itemView.findViewById<View>(R.id.divider)
    private val errorDividerView = itemView.findViewById<View>(R.id.errorDivider)

    override fun setName(name: String) {
        headerView.text = name
    }

    override fun showPrice() {
        show(priceView)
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

    override fun showTick() {
        tickView.visibility = View.VISIBLE
    }

    override fun hideTick() {
        tickView.visibility = View.GONE
    }

    override fun showSurtitle(surtitle: String) {
        setTextAndShow(surtitleView, surtitle)
    }

    override fun hideSurtitle() {
        surtitleView.visibility = View.GONE
    }

    /**
     * Sets appearance, text, background and visibility directly rather than calling
     * styleSelectionType, so a badge that was last styled as required gets a white background
     * again.
     */
    override fun showOptionalSelectionType() {
        TextViewCompat.setTextAppearance(selectionTypeView, R.style.TextAppearance_MenuSelectionType)
        selectionTypeView.text = itemView.context.resources.getString(R.string.complex_item_selection_type_optional)
        selectionTypeView.setBackgroundResource(R.color.white)
        selectionTypeView.visibility = View.VISIBLE
    }

    /**
     * Same required text as the single-choice case, but lowercased with the device's default
     * locale.
     */
    override fun showMultiChoiceRequiredSelectionType() {
        styleSelectionType()
        setTextAndShow(selectionTypeView, itemView.context.resources.getString(R.string.complex_item_selection_type_required).lowercase(Locale.getDefault()))
    }

    override fun showSingleChoiceRequiredSelectionType() {
        styleSelectionType()
        setTextAndShow(selectionTypeView, itemView.context.resources.getString(R.string.complex_item_selection_type_required))
    }

    override fun showMoreRequiredSelectionType() {
        styleSelectionType()
        setTextAndShow(selectionTypeView, itemView.context.resources.getString(R.string.complex_item_selection_type_more))
    }

    override fun hideSelectionType() {
        selectionTypeView.visibility = View.GONE
    }

    /**
     * Fills the count and sets the badge text to the "more" string, but does not restyle the
     * badge, so it keeps whatever appearance and background it last had.
     */
    override fun showSelectionsRemaining(count: Int) {
        setTextAndShow(selectionsRemainingView, count.toString())
        setTextAndShow(selectionTypeView, itemView.context.resources.getString(R.string.complex_item_selection_type_more))
    }

    override fun hideSelectionsRemaining() {
        selectionsRemainingView.visibility = View.GONE
    }

    /**
     * Turns the header, surtitle, badge and count to the error color, sets the count's right
     * padding to zero, and shows the error divider and icon in place of the normal divider.
     */
    override fun showErrorPrompt() {
        applyColor(surtitleView, R.color.text_color_error)
        applyColor(headerView, R.color.text_color_error)
        selectionTypeView.setBackgroundResource(R.color.text_color_error)
        selectionsRemainingView.setBackgroundResource(R.color.text_color_error)
        selectionsRemainingView.setPadding(selectionsRemainingView.paddingLeft, selectionsRemainingView.paddingTop, 0, selectionsRemainingView.paddingBottom)
        dividerView.visibility = View.GONE
        errorDividerView.visibility = View.VISIBLE
        errorView.visibility = View.VISIBLE
    }

    /**
     * Puts back the header colors, the count's default background and its right padding of grid_4,
     * and swaps the dividers and icon back. Left, top and bottom padding keep their current values
     * in both methods.
     */
    override fun hideErrorPrompt() {
        applyColor(surtitleView, R.color.text_color_headers)
        applyColor(headerView, R.color.text_color_headers)
        selectionsRemainingView.setBackgroundResource(R.color.text_color_default)
        selectionsRemainingView.setPadding(selectionsRemainingView.paddingLeft, selectionsRemainingView.paddingTop, itemView.context.resources.getDimensionPixelSize(R.dimen.grid_4), selectionsRemainingView.paddingBottom)
        dividerView.visibility = View.VISIBLE
        errorDividerView.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    /**
     * Shared styling for the three required-type badges: inverse small text on a grey background.
     */
    private fun styleSelectionType() {
        TextViewCompat.setTextAppearance(selectionTypeView, R.style.TextAppearance_Small_Medium_Inverse)
        selectionTypeView.setBackgroundResource(R.color.grey_600)
    }
}
