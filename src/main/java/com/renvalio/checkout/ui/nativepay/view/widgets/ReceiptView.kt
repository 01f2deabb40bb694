/*
 * Renders a basket summary as a two-column receipt, where each row is a label on the left and an
 * optional formatted price on the right. bind clears the grid, then walks products and then deals,
 * sending every row through addLine. addLine inflates two TextViews and appends the label first,
 * so with two columns each call fills exactly one row. Indentation shows nesting: top-level items
 * sit at zero margin, their per-unit and modifier rows at grid_16, and modifiers of products
 * inside deals at grid_24.
 */
package com.renvalio.checkout.ui.nativepay.view.widgets

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvalio.basketapi.network.model.response.BasketSummary
import com.renvalio.basketapi.network.model.response.Deal
import com.renvalio.basketapi.network.model.response.Product
import com.renvalio.checkout.ui.R
import com.renvalio.utilities.formatting.MoneyFormatter

class ReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : GridLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val zeroMargin = 0
        private const val defaultPadding = 0
        private const val quantityPrefix = "x "
    }

    init {
        // addLine always appends two children, so two columns keep each label and its price on the
        // same row; any other count would misalign them.
        columnCount = 2
    }

    /**
     * leftMargin indents the label only. verticalPadding goes above and below the label, while the
     * price view keeps the padding it was inflated with.
     */
    private fun addLine(text: String, value: CharSequence?, leftMargin: Int, verticalPadding: Int) {
        val optionsLayoutParams = LayoutParams()
        optionsLayoutParams.setGravity(Gravity.FILL_HORIZONTAL)
        // Below JELLY_BEAN_MR1 the indent is a plain left margin. From then on it is a start margin,
        // which follows layout direction.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            optionsLayoutParams.leftMargin = leftMargin
        } else {
            optionsLayoutParams.marginStart = leftMargin
        }
        val option = getTextView()
        option.text = text
        option.setPadding(0, verticalPadding, 0, verticalPadding)
        // Only top-level rows, added with a margin equal to zeroMargin, get the link text colour;
        // indented rows keep the layout's default colour.
        if (leftMargin == zeroMargin) {
            option.setTextColor(ContextCompat.getColor(context, R.color.text_color_link))
        }
        val priceLayoutParams = LayoutParams()
        priceLayoutParams.setGravity(Gravity.END)
        val price = getTextView()
        price.text = value
        // The label must be added before the price so that it lands in the first column of the new
        // row.
        addView(option, optionsLayoutParams)
        addView(price, priceLayoutParams)
    }

    private fun addDealLine(deal: Deal, formatter: MoneyFormatter, leftMargin: Int) {
        // Shows the unit price: for quantity 3 and totalPrice 900 the text is "3x " followed by
        // the formatted 300. bind calls this only when quantity is above 1, so the division never
        // sees zero.
        addLine(deal.quantity.toString() + quantityPrefix + formatter.formatMoney(deal.totalPrice / deal.quantity, true), null, leftMargin, defaultPadding)
    }

    private fun addProductLine(product: Product, formatter: MoneyFormatter, leftMargin: Int) {
        // Same unit-price row as addDealLine, built from a product.
        addLine(product.quantity.toString() + quantityPrefix + formatter.formatMoney(product.totalPrice / product.quantity, true), null, leftMargin, defaultPadding)
    }

    private fun getTextView(): TextView {
        // attachToRoot is false, so the view comes back unattached and addLine can add it with its
        // own LayoutParams.
        return LayoutInflater.from(context).inflate(R.layout.item_native_pay_receipt_line, this, false) as TextView
    }

    fun bind(basketSummary: BasketSummary, moneyFormatter: MoneyFormatter) {
        // Clearing first makes bind replace the rows on each call instead of appending a second
        // copy.
        removeAllViews()
        val grid16 = resources.getDimensionPixelSize(R.dimen.grid_16)
        val grid24 = resources.getDimensionPixelSize(R.dimen.grid_24)
        val grid2 = resources.getDimensionPixelSize(R.dimen.grid_2)

        basketSummary.products.forEach {
            // The product row carries its full total; a per-unit row follows only when quantity is
            // above 1.
            addLine(it.name, moneyFormatter.formatMoney(it.totalPrice, true), zeroMargin, grid2)
            if (it.quantity > 1) {
                addProductLine(it, moneyFormatter, grid16)
            }
            val modifierGroups = it.modifierGroups
            // Modifiers from all groups are flattened in group order, and each becomes an indented
            // row with its own total.
            if (modifierGroups != null && modifierGroups.isNotEmpty()) {
                modifierGroups.asSequence()
                        .flatMap { modifierGroup -> modifierGroup.modifiers.asSequence() }
                        .forEach {
                            addLine(it.name, moneyFormatter.formatMoney(it.totalPrice, true), grid16, grid2)
                        }
            }
        }
        basketSummary.deals.forEach {
            addLine(it.name, moneyFormatter.formatMoney(it.totalPrice, true), zeroMargin, grid2)
            if (it.quantity > 1) {
                addDealLine(it, moneyFormatter, grid16)
            }
            val dealGroups = it.dealGroups
            if (dealGroups.isNotEmpty()) {
                dealGroups.asSequence()
                        .flatMap { dealGroup -> dealGroup.products.asSequence() }
                        .forEach {
                            // Products inside a deal are indented one level, and their modifiers
                            // go one level further at grid_24.
                            addLine(it.name, moneyFormatter.formatMoney(it.totalPrice, true), grid16, grid2)
                            val modifierGroups = it.modifierGroups
                            if (modifierGroups != null && modifierGroups.isNotEmpty()) {
                                modifierGroups.asSequence()
                                        .flatMap { modifierGroup -> modifierGroup.modifiers.asSequence() }
                                        .forEach {
                                            addLine(it.name, moneyFormatter.formatMoney(it.totalPrice, true), grid24, grid2)
                                        }
                            }
                        }
            }
        }
    }

}
