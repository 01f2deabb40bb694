/*
 * Screen callbacks that BasketViewBinder uses to show the basket's empty state or its item list,
 * the checkout button and its complete or incomplete style, the toolbar subtitle, invalid items
 * and the reorder loading state.
 */
package com.renvalio.menu.ui.viewbinder

import android.text.SpannableStringBuilder
import app.menu.model.ServiceType
import com.renvalio.menu.ui.adapter.BasketAdapterDataType

interface BasketView {
    fun showCheckoutButton()
    fun hideCheckoutButton()

    fun showEmptyState()
    fun hideEmptyState()

    fun showBasketItemsList(basketItems: List<BasketAdapterDataType>)
    fun hideBasketItemsList(basketItems: List<BasketAdapterDataType>)

    fun showReorderLoadState()
    fun hideReorderLoadState()

    fun showInvalidItems(invalidItems: List<String>, serviceType: ServiceType)

    fun showToolbarSubtitle(formattedString: SpannableStringBuilder)
    fun hideToolbarSubtitle()

    fun showCompleteCheckoutButton()
    fun showIncompleteCheckoutButton()
}
