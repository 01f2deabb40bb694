/*
 * Builds the basket tray text for an incomplete order. The outstanding value is formatted and
 * inserted into a string resource. The whole text is coloured with the incomplete-status colour,
 * and the bold font object is set as a span over the amount.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renvalio.menu.R
import com.renvalio.utilities.formatting.MoneyFormatter

class IncompleteStatusFormatter {
    fun format(
        moneyFormatter: MoneyFormatter,
        context: Context,
        valueOutstanding: Double
    ): SpannableStringBuilder {
        val value = moneyFormatter.formatMoney(valueOutstanding, true)

        val statusStringResource = R.string.basket_tray_incomplete_status
        val statusString = context.resources.getString(statusStringResource, value)
        val statusTypeFace = ResourcesCompat.getFont(context, R.font.just_eat_basis_bold)
        // The name says background, but this is a ForegroundColorSpan, so it colours the text
        // itself.
        val statusCompleteBackgroundColour =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.basket_tray_status_text_incomplete))
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(statusString)
        // The range comes from indexOf(value), so it covers only the first place the amount
        // appears. For example, with "Spend £5.00 more" and value "£5.00", it runs from 6 to 11.
        spannableStringBuilder.setSpan(
            statusTypeFace,
            statusString.indexOf(value),
            statusString.indexOf(value) + value.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            statusCompleteBackgroundColour,
            0,
            statusString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }
}
