/*
 * Screen callbacks that BasketTrayViewBinder uses to show the basket tray's total, quantity,
 * status text and the four complete/incomplete and loading visual states.
 */
package com.renvalio.menu.ui.viewbinder

import android.text.SpannableStringBuilder

interface BasketTrayView {
    fun showTotalAmount(formattedPrice: String)
    fun hideTotalAmount()

    fun showQuantity(quantity: Int)
    fun hideQuantity()

    fun showCompleteStatus(message: String)
    fun showIncompleteStatus(message: SpannableStringBuilder)
    fun hideStatus()

    fun showLoadingStatus()
    fun hideLoadingStatus()

    fun showUiStateComplete()
    fun showUiStateIncomplete()
    fun showUiStateLoadingComplete()
    fun showUiStateLoadingIncomplete()
}
