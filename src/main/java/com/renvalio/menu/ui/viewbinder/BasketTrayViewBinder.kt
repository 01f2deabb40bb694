/*
 * Renders a summary tray for the basket. The tray is hidden when the basket has no items. When the
 * tray is loading, it shows a loading status. Otherwise it shows the formatted total, the item
 * count and a status. The status is a complete message when nothing is outstanding. Otherwise it
 * is a styled incomplete message built by IncompleteStatusFormatter.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Context
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayBasketTray
import com.renvalio.utilities.formatting.MoneyFormatter

open class BasketTrayViewBinder(
    val view: BasketTrayView,
    val ownerView: BasketTrayOwnerView,
    val moneyFormatter: MoneyFormatter,
    val statusFormatter: IncompleteStatusFormatter,
    val context: Context
) {

    fun bind(displayBasketTray: DisplayBasketTray) {
        // An empty basket hides the whole tray and returns early, so no other tray view is
        // updated.
        if (displayBasketTray.numberOfItems == 0) {
            ownerView.hideBasketTray()
            return
        }
        ownerView.showBasketTray()

        when {
            displayBasketTray.isLoading -> renderLoadingTray(displayBasketTray)
            else -> renderTray(displayBasketTray)
        }
    }

    private fun renderTray(tray: DisplayBasketTray) {
        // A loading render earlier may have left the loading status showing, so it is cleared
        // before the real values are shown.
        view.hideLoadingStatus()

        val formattedPrice = moneyFormatter.formatMoney(tray.totalAmount, true)
        view.showTotalAmount(formattedPrice)
        view.showQuantity(tray.numberOfItems)

        when {
            // This is an exact double comparison. An outstanding amount of 0.0 shows the complete
            // state, while any other value, such as 2.5, shows the incomplete text for that
            // amount.
            tray.outstandingAmount == 0.0 -> {
                view.showCompleteStatus(
                    context.resources.getString(R.string.basket_tray_complete_status)
                )
                view.showUiStateComplete()
            }
            else -> {
                view.showIncompleteStatus(
                    statusFormatter.format(
                        moneyFormatter,
                        context,
                        tray.outstandingAmount
                    )
                )
                view.showUiStateIncomplete()
            }
        }
    }

    /**
     * Hides the status, total and quantity so that values from a previous render do not stay on
     * screen behind the loading indicator.
     */
    private fun renderLoadingTray(tray: DisplayBasketTray) {
        view.hideStatus()
        view.hideTotalAmount()
        view.hideQuantity()
        view.showLoadingStatus()

        when {
            // The outstanding amount still picks between the two loading styles, using the same
            // 0.0 test as renderTray.
            tray.outstandingAmount == 0.0 -> view.showUiStateLoadingComplete()
            else -> view.showUiStateLoadingIncomplete()
        }
    }
}
