/*
 * The layout passes its band list to a DeliveryFeeBandsViewBinder, handing itself over as the
 * DeliveryFeeBandsBinderView. Rows are added through the three add-row methods, each of which
 * formats the order-value text from its own string resource and then inflates a single row. A new
 * binder is built on every bind call, so the formatter must be supplied each time.
 */
package com.renvalio.menu.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayDeliveryFeeBand
import com.renvalio.menu.ui.viewbinder.DeliveryFeeBandsBinderView
import com.renvalio.menu.ui.viewbinder.DeliveryFeeBandsViewBinder
import com.renvalio.utilities.formatting.MoneyFormatter

/**
 * The delivery-fee dialog's list of fee bands: one row per band, the order values on the left and
 * the delivery price on the right.
 */
class DeliveryFeesBandsLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs), DeliveryFeeBandsBinderView {

    init {
        // Rows stack top to bottom in the order they are added.
        orientation = VERTICAL
    }

    fun bind(bands: List<DisplayDeliveryFeeBand>, moneyFormatter: MoneyFormatter) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        removeAllViews()
        // This layout is passed in as the binder's view, so rows arrive through the add-row
        // overrides below.
        DeliveryFeeBandsViewBinder(this, context, moneyFormatter).bind(bands)
    }

    /**
     * The single order value is set into the "over" text, for example a formatted amount such as
     * "over £20".
     */
    override fun addRowOver(orderValue: String, deliveryPrice: String) =
        addRow(context.getString(R.string.delivery_fees_info_dialog_over, orderValue), deliveryPrice)

    override fun addRowRange(orderValueFrom: String, orderValueTo: String, deliveryPrice: String) =
        addRow(context.getString(R.string.delivery_fees_info_dialog_range, orderValueFrom, orderValueTo), deliveryPrice)

    override fun addRowUnder(orderValue: String, deliveryPrice: String) =
        addRow(context.getString(R.string.delivery_fees_info_dialog_under, orderValue), deliveryPrice)

    /**
     * The row is inflated with attachToRoot false so that it takes this layout's params and is
     * attached exactly once, by addView.
     */
    private fun addRow(orderValues: String, deliveryPrice: String) {
        val row = LayoutInflater.from(context).inflate(R.layout.item_delivery_fee_band, this, false)
        row.findViewById<TextView>(R.id.delivery_fee_band_order_value).text = orderValues
        row.findViewById<TextView>(R.id.delivery_fee_band_price).text = deliveryPrice
        addView(row)
    }
}
