/*
 * Binds a modifier group header from a DisplayItemSelector.ModifierHeader. The name comes from
 * resolveName, then the selection-type label and remaining count from bindSelectionType, then
 * either an error prompt, which hides price and tick, or the price and tick, and finally the
 * surtitle. Classification uses the minChoices and maxChoices predicates from
 * ModifierHeaderBinderKt. A price's sign picks the positive or negative setter, and the amount is
 * always formatted as a magnitude.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import android.content.Context
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject
import kotlin.math.abs

class ModifierHeaderBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter,
    private val context: Context,
) {

    /**
     * Example: minChoices 3, maxChoices 5, quantity 1 and incomplete gives remaining 2 and the
     * "more required" type; quantity 0 gives the multi-choice type with 3 remaining. A complete
     * mandatory group fails the isOptional check too, so its type and count are hidden.
     */
    private fun bindSelectionType(header: DisplayItemSelector.ModifierHeader, view: ModifierHeaderView) {
        if (header.isMandatory() && !header.isComplete) {
            when {
                header.isMandatorySingleChoice() -> {
                    view.showSingleChoiceRequiredSelectionType()
                    view.hideSelectionsRemaining()
                }

                else -> {
                    view.showSelectionsRemaining(header.remainingSelections)
                    if (header.quantity == 0) {
                        view.showMultiChoiceRequiredSelectionType()
                    } else {
                        view.showMoreRequiredSelectionType()
                    }
                }
            }

        } else if (header.isOptional()) {
            view.showOptionalSelectionType()
            view.hideSelectionsRemaining()
        } else {
            view.hideSelectionType()
            view.hideSelectionsRemaining()
        }
    }

    /**
     * A non-empty name always wins; after that the order is auto-selected, single choice,
     * mandatory multi, optional multi. Example: empty name, minChoices 2, maxChoices 4 gives the
     * mandatory_multiple string filled with numberAsText(2). minChoices 1 with maxChoices 3
     * matches no branch and yields "".
     */
    private fun resolveName(header: DisplayItemSelector.ModifierHeader): String {
        return when {
            header.name.isNotEmpty() -> header.name
            header.isAutoSelected -> context.getString(R.string.complex_item_header_auto_selected)
            header.isMandatorySingleChoice() -> context.getString(R.string.complex_item_variation_or_modifier_header_one)
            header.isOptionalSingleChoice() -> context.getString(R.string.complex_item_variation_or_modifier_header_one)
            header.isMandatoryMultiChoice() ->
                context.getString(
                    R.string.complex_item_variation_or_modifier_header_mandatory_multiple,
                    header.minChoices.numberAsText()
                )
            header.isOptionalMultiChoice() ->
                context.getString(R.string.complex_item_modifier_header_optional_multiple)
            else -> ""
        }
    }

    /**
     * Not clamped: it goes negative if quantity exceeds minChoices, though it is only shown while
     * the group is incomplete.
     */
    private val DisplayItemSelector.ModifierHeader.remainingSelections: Int
        get() = minChoices - quantity

    /**
     * One-based lookup: 2 reads index 1 of numbers_as_text. Zero, negative values and values past
     * the array's end fall back to digits, so 12 gives "12" when the array is shorter.
     */
    private fun Int.numberAsText(): String {
        val namesArray = context.resources.getStringArray(R.array.numbers_as_text)
        val previousIndex = this - 1
        return if (previousIndex in namesArray.indices) {
            namesArray[previousIndex]
        } else {
            toString()
        }
    }

    /**
     * bind calls this only for a non-zero price, so the else branch receives negatives. Example:
     * -1.5 calls setNegativePrice with 1.5 formatted.
     */
    private fun bindPrice(price: Double, view: ModifierHeaderView) {
        if (price > 0) {
            view.setPositivePrice(moneyFormatter.formatMoney(price, true))
        } else {
            view.setNegativePrice(moneyFormatter.formatMoney(abs(price), true))
        }
    }

    fun bind(data: DisplayItemSelector.ModifierHeader, view: ModifierHeaderView) {
        view.setName(resolveName(data))
        bindSelectionType(data, view)
        if (data.showErrorPrompt) {
            view.showErrorPrompt()
            view.hidePrice()
            view.hideTick()
        } else {
            view.hideErrorPrompt()
            // An exact 0.0 hides the price instead of formatting zero.
            if (data.price == 0.0) {
                view.hidePrice()
            } else {
                bindPrice(data.price, view)
                view.showPrice()
            }
            // The tick needs a complete group with at least one selection and at least one
            // required choice.
            if (data.isComplete && data.quantity != 0 && !data.isOptional()) {
                view.showTick()
            } else {
                view.hideTick()
            }

        }

        // The surtitle is handled after both branches, so it shows even while the error prompt is
        // up.
        if (data.surtitle.isEmpty()) {
            view.hideSurtitle()
        } else {
            view.showSurtitle(data.surtitle)
        }
    }

}
