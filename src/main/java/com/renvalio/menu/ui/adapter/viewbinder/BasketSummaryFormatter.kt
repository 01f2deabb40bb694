/*
 * Builds coloured SpannableStringBuilder messages from string resources for the basket summary.
 * formatRequiresMealItem colours a plain string. formatSpendMore can format an amount into the
 * string with MoneyFormatter, colours the whole text, and can bold that amount. The class is open,
 * so it can be subclassed.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renvalio.menu.R
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.ui.CustomTypefaceSpan
import javax.inject.Inject

open class BasketSummaryFormatter @Inject constructor() {
    fun formatRequiresMealItem(
        context: Context,
        textColorResource: Int,
        textResource: Int
    ): SpannableStringBuilder {
        val span = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                textColorResource
            )
        )
        val text = context.getString(textResource)
        val spannableText = SpannableStringBuilder(text)
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the colour span.
        spannableText.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableText
    }

    fun formatSpendMore(
        context: Context,
        moneyFormatter: MoneyFormatter,
        textColorResource: Int,
        textResource: Int,
        spendMore: Double? = null,
        setValueToBold: Boolean = false
    ): SpannableStringBuilder {
        // Assigned in both branches so the bold step knows whether an amount was formatted into
        // the text.
        val spendMoreFormatted: String?
        val textResult = if (spendMore != null) {
            spendMoreFormatted = moneyFormatter.formatMoney(spendMore, true)
            context.getString(
                textResource,
                spendMoreFormatted
            )
        } else {
            spendMoreFormatted = null
            // With no amount, the resource is read without format arguments and no bold span is
            // added.
            context.getString(textResource)
        }

        val span = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                textColorResource
            )
        )
        val spannableText = SpannableStringBuilder(textResult)
        spannableText.setSpan(span, 0, textResult.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (setValueToBold && spendMoreFormatted != null) {
            val boldFont = ResourcesCompat.getFont(context, R.font.just_eat_basis_bold)
            // Bolds the first occurrence of the formatted amount in the final text. For example,
            // "Spend 5.00 more" with "5.00" gives the range 6 to 10.
            spannableText.setSpan(
                CustomTypefaceSpan(boldFont),
                textResult.indexOf(spendMoreFormatted),
                textResult.indexOf(spendMoreFormatted) + spendMoreFormatted.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableText
    }
}
