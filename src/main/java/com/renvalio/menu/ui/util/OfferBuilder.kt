/*
 * Formats an offer line from a string resource, a whole-number percentage and the qualifying
 * amount from MoneyFormatter; isFtcOffer chooses between the two templates.
 */
package com.renvalio.menu.ui.util

import android.content.res.Resources

import com.renvalio.menu.R
import com.renvalio.utilities.formatting.MoneyFormatter

import javax.inject.Inject

import kotlin.math.roundToInt

open class OfferBuilder @Inject constructor(
    private val moneyFormatter: MoneyFormatter
) {

    /**
     * formatMoney is called with the same two true flags as the minimum-order text in
     * DialogBuilder.
     */
    private fun formatQualifyingValue(qualifyingValue: Double): String =
        moneyFormatter.formatMoney(qualifyingValue, true, true)

    private fun formatDiscountPercentage(discountPercentage: Double): String {
        // Ties round up: 12.5 gives 13% and 12.4 gives 12%.
        val rounded = discountPercentage.roundToInt()
        return "$rounded%"
    }

    private fun selectOfferTextResId(isFtcOffer: Boolean) =
        when {
            isFtcOffer -> R.string.restaurant_ftc_offer
            !isFtcOffer -> R.string.restaurant_level_offer
            else -> throw NoWhenBranchMatchedException()
        }

    fun buildTopLevelOffer(
        resources: Resources,
        discountValue: Double,
        qualifyingValue: Double,
        isFtcOffer: Boolean
    ): String = resources.getString(
        selectOfferTextResId(isFtcOffer),
        formatDiscountPercentage(discountValue),
        formatQualifyingValue(qualifyingValue)
    )
}
