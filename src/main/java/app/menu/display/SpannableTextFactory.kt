/*
 * Builds colored SpannableStringBuilder text from string resources. createColoredText colors a
 * whole resource string. createAmountText can format an amount into the string, colors all of it
 * and can bold the amount. The class is open, so it can be subclassed.
 */
package app.menu.display

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import theme.FontWeight
import theme.ThemeResolver
import app.format.PriceFormatter
import typeface.CustomTypefaceSpan

open class SpannableTextFactory {

    fun createColoredText(context: Context, textColorResource: Int, textResource: Int): SpannableStringBuilder {
        // The color resource is resolved against the context's theme, and the span covers the
        // whole string.
        val colorSpan = ForegroundColorSpan(ThemeResolver.resolveColor(context, textColorResource))
        val deliveryFee = context.getString(textResource)
        return SpannableStringBuilder(deliveryFee).apply {
            setSpan(colorSpan, 0, deliveryFee.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun createAmountText(
        context: Context,
        moneyFormatter: PriceFormatter,
        textColorResource: Int,
        textResource: Int,
        amount: Double?,
        setValueToBold: Boolean,
    ): SpannableStringBuilder {
        val displayText: String
        // With an amount, it is formatted with allowFree set and passed as the resource's format
        // argument. Without one, the resource is read with no arguments and formattedAmount stays
        // null, which turns off bolding below.
        val formattedAmount = if (amount != null) {
            moneyFormatter.formatWithSymbol(amount, allowFree = true).also {
                displayText = context.getString(textResource, it)
            }
        } else {
            displayText = context.getString(textResource)
            null
        }
        val colorSpan = ForegroundColorSpan(ThemeResolver.resolveColor(context, textColorResource))
        val amountTextSpannable = SpannableStringBuilder(displayText).apply {
            setSpan(colorSpan, 0, displayText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Bolds the first place the formatted amount appears in the final text. Example: a
            // resource giving "Fee " before the amount, with the amount formatted as "2.50",
            // yields "Fee 2.50" with bold from index 4 to 8.
            if (setValueToBold && formattedAmount != null) {
                setSpan(
                    CustomTypefaceSpan(ThemeResolver.resolveTypeface(context, FontWeight.Bold)),
                    displayText.indexOf(formattedAmount),
                    displayText.indexOf(formattedAmount) + formattedAmount.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return amountTextSpannable
    }
}
