/*
 * Turns a list of delivery fee bands into display rows. bind sorts the bands by minimum amount and
 * formats each fee, using the free label when the fee is zero or less. addBandRow then compares
 * the band's position with the next band's minimum to choose one row type: an "under" row for the
 * first band, a range row for middle bands, or an "over" row for the last band.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Context
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayDeliveryFeeBand
import com.renvalio.utilities.formatting.MoneyFormatter

class DeliveryFeeBandsViewBinder(
    private val view: DeliveryFeeBandsBinderView,
    private val context: Context,
    private val moneyFormatter: MoneyFormatter
) {
    fun bind(displayDeliveryFees: List<DisplayDeliveryFeeBand>) {
        val sortedFeeBands = displayDeliveryFees.sortedBy { it.minimumAmount }
        sortedFeeBands.forEachIndexed { index, displayDeliveryFeeBand ->

            val minimumAmount = displayDeliveryFeeBand.minimumAmount
            val amount = if (displayDeliveryFeeBand.fee > 0) {
                moneyFormatter.formatMoney(displayDeliveryFeeBand.fee, true, true)
            } else {
                context.getString(R.string.delivery_fees_info_dialog_free)
            }
            addBandRow(amount, minimumAmount, sortedFeeBands, index)
        }
    }

    @Suppress("NestedBlockDepth")
    private fun addBandRow(
        text: String,
        minimumAmount: Double,
        feeBands: List<DisplayDeliveryFeeBand>,
        index: Int
    ) {
        val isFirstRow = (index == 0)
        val isLastRow = (feeBands.size == index + 1)
        // The last band gets 0.0 as its next minimum, meaning it has no upper bound, so only an
        // "over" row can apply to it.
        val nextMinimumAmount = if (index + 1 < feeBands.size) {
            feeBands[index + 1].minimumAmount
        } else {
            0.0
        }

        // Example: with sorted minimums 0, 10 and 25, row 0 is under 10, row 1 is 10 to 25, and
        // row 2 is over 25.
        val showUnder = isFirstRow && (feeBands.size > 1) && nextMinimumAmount > 0.0
        val showRange = !isFirstRow && (nextMinimumAmount > 0.0) && (feeBands.size > 1)
        val showOver = isLastRow && minimumAmount > 0.0

        val amount = moneyFormatter.formatMoney(minimumAmount, true, true)
        val nextMinimumAmountFormatted = moneyFormatter.formatMoney(nextMinimumAmount, true, true)

        // At most one row is added per band, and a band may add none: a lone band with minimum 0
        // matches no case.
        when {
            showUnder -> view.addRowUnder(nextMinimumAmountFormatted, text)
            showRange -> view.addRowRange(amount, nextMinimumAmountFormatted, text)
            showOver -> view.addRowOver(amount, text)
        }
    }
}
