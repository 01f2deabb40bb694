/*
 * Binds the header above a group of variation choices. The title comes from resolveName, which may
 * read string resources through the injected Context. The selection-type and remaining-count hints
 * appear only while the group is incomplete. The error flag decides whether the tick and price can
 * appear at all.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import android.content.Context
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject
import kotlin.math.abs

class VariationHeaderBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter,
    private val context: Context
) {

    /**
     * The first match wins. A non-empty name is used as it stands, then the auto-selected text,
     * then the single-choice text, then the multiple-choice text with the count in words. A count
     * of zero or less with no name gives an empty title.
     */
    private fun resolveName(header: DisplayItemSelector.VariationHeader) =
        when {
            (header.name.isNotEmpty()) -> header.name
            header.isAutoSelected -> context.getString(R.string.complex_item_header_auto_selected)
            header.numberOfChoices == 1 -> context.getString(R.string.complex_item_variation_or_modifier_header_one)
            header.numberOfChoices > 1 -> context.getString(
                R.string.complex_item_variation_or_modifier_header_mandatory_multiple,
                numberAsText(header.numberOfChoices)
            )
            else -> ""
        }

    /**
     * Maps a count to an entry of the numbers_as_text array by position, with value 1 at index 0.
     * For example, 3 uses index 2 when the array has at least three entries, and otherwise falls
     * back to the digits "3".
     */
    private fun numberAsText(value: Int): String {
        val numbersAsText = context.resources.getStringArray(R.array.numbers_as_text)

        val index = value - 1

        return if (index >= 0 && numbersAsText.size > index) {
            numbersAsText[value - 1]
        } else {
            value.toString()
        }
    }

    /**
     * Choices still to make: for example, 3 choices with quantity 1 gives 2.
     */
    private fun remainingSelections(
        header: DisplayItemSelector.VariationHeader
    ): Int = header.numberOfChoices - header.quantity

    private fun bindPrice(price: Double, view: VariationHeaderView) {
        if (price > 0) {
            view.setPositivePrice(
                price = moneyFormatter.formatMoney(price, true)
            )
        } else {
            view.setNegativePrice(
                price = moneyFormatter.formatMoney(abs(price), true)
            )
        }
    }

    fun bind(
        data: DisplayItemSelector.VariationHeader,
        view: VariationHeaderView
    ) {
        view.setName(resolveName(data))

        if (data.isComplete) {
            view.hideSelectionType()
            view.hideSelectionsRemaining()
        } else {
            // Exactly one choice gets the single-choice hint with no count. Any other number of
            // choices shows the remaining count, with the multi-choice hint while quantity is 0
            // and the more-required hint after that.
            when {
                data.numberOfChoices == 1 -> {
                    view.showSingleChoiceRequiredSelectionType()
                    view.hideSelectionsRemaining()
                }
                else -> {
                    view.showSelectionsRemaining(remainingSelections(data))

                    if (data.quantity == 0) {
                        view.showMultiChoiceRequiredSelectionType()
                    } else {
                        view.showMoreRequiredSelectionType()
                    }
                }
            }
        }

        when {
            data.showErrorPrompt -> {
                view.showErrorPrompt()
                // Hide the tick and price when the error prompt is shown
                view.hideTick()
                view.hidePrice()
            }
            else -> {
                view.hideErrorPrompt()

                if (data.isComplete) {
                    view.showTick()
                } else {
                    view.hideTick()
                }

                if (data.price == 0.0) {
                    view.hidePrice()
                } else {
                    bindPrice(data.price, view)
                    view.showPrice()
                }
            }
        }
    }

}
