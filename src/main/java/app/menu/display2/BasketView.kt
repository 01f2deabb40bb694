/*
 * Callbacks BasketSummaryPresenter drives to fill the basket list, header, footer, summary and
 * minimum order value, and to lay out the empty state.
 */
package app.menu.display2

import android.text.SpannableStringBuilder
import app.menu.model.VisibilityState
import com.renvalio.menu.ui.adapter.BasketAdapterDataType

interface BasketView {
    fun bindBasketItems(items: List<BasketAdapterDataType>)
    fun bindMinimumOrderValue(it: VisibilityState.Visible)
    fun showBasketFooter(footer: SpannableStringBuilder)
    fun hideMinimumOrderValue()
    fun hideBasketFooter()
    fun hideBasketSummary()
    fun showBasketSummary()
    /**
     * This no-argument form is separate from the presenter's private bindBasketEnd(DisplayBasket)
     * and is called after the filled list is bound.
     */
    fun bindBasketEnd()
    fun clearBasket()
    fun showBasketHeader()
    fun hideBasketItems()
    fun hideBasketHeader()
    fun bindBasketEmptyStart()
    fun bindBasketEmptyEnd(items: List<BasketAdapterDataType>)
}
