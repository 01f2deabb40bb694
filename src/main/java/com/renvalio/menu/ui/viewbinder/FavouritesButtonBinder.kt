/*
 * Sets the favourites button's total and its enabled state. bind sums the prices of selected items
 * only and enables the button only when at least one item is selected.
 */
package com.renvalio.menu.ui.viewbinder

import com.renvalio.menu.model.DisplayFavouriteItem
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class FavouritesButtonBinder @Inject constructor(val moneyFormatter: MoneyFormatter) {

    private fun calculateTotalPrice(favourites: List<DisplayFavouriteItem>): Double =
        favourites.filter { it.isSelected }.sumOf { it.price }

    private fun hasSelectedItems(favourites: List<DisplayFavouriteItem>): Boolean =
        favourites.any { it.isSelected }

    fun bind(favourites: List<DisplayFavouriteItem>, view: FavouritesButtonView) {
        val totalPrice = calculateTotalPrice(favourites)
        // An empty list, or one with nothing selected, shows a formatted total of zero and a
        // disabled button.
        view.setTotalPrice(moneyFormatter.formatMoney(totalPrice, true))
        if (hasSelectedItems(favourites)) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }
}
