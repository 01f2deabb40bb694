/*
 * Binds a menu category row built from classic Views and implements CategoryView so a presenter
 * can drive it. The presenter sets title and preview text, toggles the quantity badge, offer label
 * and divider, and attaches a click handler. All five views are looked up once at construction, so
 * the layout must contain every id.
 */
package viewholder

import android.view.View
import android.widget.TextView
import app.menu.display.CategoryView
import com.renvalio.menu.model.DisplayCategory
import res.IdResources
import res.StringResources

internal data class CategoryViewHolder(private val view: View) : IViewHolder(view), CategoryView {

    private val divider: View = itemView.findViewById(IdResources.divider)
    private val titleText: TextView = itemView.findViewById(IdResources.categoryTitle)
    private val offerText: TextView = itemView.findViewById(IdResources.categoryOffer)
    private val previewText: TextView = itemView.findViewById(IdResources.categoryPreview)
    private val quantityText: TextView = itemView.findViewById(IdResources.quantity)

    override fun setTitle(categoryTitle: String) {
        titleText.text = categoryTitle
    }

    override fun setPreview(categoryPreview: String) {
        previewText.text = categoryPreview
    }

    /**
     * Visibility is set on every call because a recycled row may still have the badge GONE. The
     * count is shown as a plain decimal, e.g. 3 becomes "3".
     */
    override fun showQuantity(basketItemCountForjCategory: Int) {
        quantityText.visibility = View.VISIBLE
        quantityText.text = basketItemCountForjCategory.toString()
    }

    override fun hideQuantity() {
        quantityText.visibility = View.GONE
    }

    override fun hideOffer() {
        offerText.visibility = View.GONE
    }

    /**
     * The label always shows the same string resource; nothing category-specific is written here.
     */
    override fun showOffer() {
        offerText.visibility = View.VISIBLE
        offerText.text = itemView.context.resources.getString(StringResources.offer)
    }

    override fun setOnCategoryClickListener(
        category: DisplayCategory,
        clickListener: (DisplayCategory) -> Unit,
    ) {
        // The listener captures the category passed in, and calling this again replaces the
        // previous listener.
        itemView.setOnClickListener { clickListener(category) }
        itemView.isClickable = true
    }

    override fun showDivider() {
        divider.visibility = View.VISIBLE
    }

    override fun hideDivider() {
        divider.visibility = View.GONE
    }
}
