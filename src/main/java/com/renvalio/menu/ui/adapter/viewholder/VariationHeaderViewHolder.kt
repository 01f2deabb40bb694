package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvalio.menu.R
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.VariationHeaderView
import java.util.Locale

/**
 * ViewHolder to hold a [VariationHeaderView].
 * @property nameText The [TextView] representing the name of the variation.
 * @property priceText The [TextView] representing the price of the selected option.
 * @property selectionTypeText The [TextView] representing the selection type (ie. more)
 * of the item.
 * @property selectionsRemainingText The [TextView] representing the no. of the selections
 * remaining of the current item.
 * @property tickIcon The [ImageView] tick icon.
 * @property errorIcon The [ImageView] error icon.
 * @property divider The [View] representing the divider.
 * @property errorDivider The [View] representing the error divider.
 */
class VariationHeaderViewHolder(itemView: View) : ItemSelectorViewHolder(itemView), VariationHeaderView {

    private val nameText: TextView = itemView.findViewById(R.id.header)
    private val priceText: TextView = itemView.findViewById(R.id.price)
    private val selectionsRemainingText: TextView = itemView.findViewById(R.id.selectionsRemaining)
    private val selectionTypeText: TextView = itemView.findViewById(R.id.selectionType)
    private val tickIcon: ImageView = itemView.findViewById(R.id.tick)
    private val errorIcon: ImageView = itemView.findViewById(R.id.error)
    private val divider: View = itemView.findViewById(R.id.divider)
    private val errorDivider: View = itemView.findViewById(R.id.errorDivider)

    /**
     * Undoes every change that showErrorPrompt makes, so the two calls can alternate on the same
     * view in any order.
     */
    override fun hideErrorPrompt() {
        nameText.applyColor(R.color.text_color_headers)
        selectionTypeText.setBackgroundResource(R.color.grey_600)
        selectionsRemainingText.setBackgroundResource(R.color.text_color_default)
        // Sets the right padding back to grid_4. Only the right padding differs between the normal
        // and error states.
        selectionsRemainingText.setPadding(
            selectionsRemainingText.paddingLeft,
            selectionsRemainingText.paddingTop,
            itemView.context.resources.getDimensionPixelSize(R.dimen.grid_4),
            selectionsRemainingText.paddingBottom
        )
        errorIcon.visibility = View.GONE
        divider.visibility = View.VISIBLE
        errorDivider.visibility = View.GONE
    }

    override fun hidePrice() {
        priceText.visibility = View.GONE
    }

    override fun hideSelectionType() {
        selectionTypeText.visibility = View.GONE
    }

    override fun hideSelectionsRemaining() {
        selectionsRemainingText.visibility = View.GONE
    }

    override fun hideTick() {
        tickIcon.visibility = View.GONE
    }

    override fun setName(name: String) {
        nameText.text = name
    }

    override fun setNegativePrice(price: String) {
        priceText.setMinusPrice(price)
    }

    override fun setPositivePrice(price: String) {
        priceText.setPlusPrice(price)
    }

    override fun showErrorPrompt() {
        nameText.applyColor(R.color.text_color_error)
        selectionTypeText.setBackgroundResource(R.color.text_color_error)
        selectionsRemainingText.setBackgroundResource(R.color.text_color_error)
        // In the error state the right padding drops to zero, while left, top and bottom keep
        // their current values.
        selectionsRemainingText.setPadding(
            selectionsRemainingText.paddingLeft,
            selectionsRemainingText.paddingTop,
            0,
            selectionsRemainingText.paddingBottom
        )
        // After either prompt call, exactly one of divider and errorDivider is visible.
        divider.visibility = View.GONE
        errorDivider.visibility = View.VISIBLE
        errorIcon.visibility = View.VISIBLE
    }

    override fun showMoreRequiredSelectionType() {
        selectionTypeText.setTextAndShow(itemView.context.resources.getString(R.string.complex_item_selection_type_more))
    }

    override fun showMultiChoiceRequiredSelectionType() {
        // Uses the same string as the single-choice label, lower-cased with the device's default
        // locale, so the casing follows that locale's rules.
        selectionTypeText.setTextAndShow(itemView.context.resources.getString(R.string.complex_item_selection_type_required).lowercase(Locale.getDefault()))
    }

    override fun showPrice() {
        priceText.show()
    }

    override fun showSelectionsRemaining(count: Int) {
        // Shows the bare number with no formatting or plural text, e.g. 3 becomes "3" and -1
        // becomes "-1".
        selectionsRemainingText.setTextAndShow("$count")
    }

    override fun showSingleChoiceRequiredSelectionType() {
        selectionTypeText.setTextAndShow(itemView.context.resources.getString(R.string.complex_item_selection_type_required))
    }

    override fun showTick() {
        tickIcon.visibility = View.VISIBLE
    }
}
