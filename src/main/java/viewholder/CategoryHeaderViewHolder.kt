/*
 * Hosts a Compose category header inside a RecyclerView holder. Each bind replaces the view's
 * content with a themed ButtonColors, whose offer text is formatted from the category's max spend,
 * offer type and value-off maximum.
 */
package viewholder

import androidx.compose.ui.platform.ComposeView
import app.menu.display2.CategoryOfferFormatter
import app.theme.AppTheme
import com.renvalio.menu.model.DisplayCategory
import header.ButtonColors

data class CategoryHeaderViewHolder(private val compose: ComposeView) :
    IViewHolder(itemView = compose) {

    fun bind(
        displayCategory: DisplayCategory,
        resolveCategoryOfferText: CategoryOfferFormatter,
        isEnabled: Boolean,
        isSelected: Boolean,
    ) {
        // setContent replaces whatever an earlier bind set, so a recycled holder shows only the
        // latest category and state.
        compose.setContent {
            AppTheme {
                ButtonColors(
                    displayCategory = displayCategory,
                    offerText = resolveCategoryOfferText.formatOfferMessage(
                        maxSpend = displayCategory.maxSpend,
                        offerType = displayCategory.offerType,
                        valueOffMax = displayCategory.valueOffMax,
                    ),
                    isEnabled = isEnabled,
                    selected = isSelected
                )
            }
        }
    }
}
