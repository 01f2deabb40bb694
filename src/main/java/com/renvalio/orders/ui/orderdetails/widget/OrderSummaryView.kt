/*
 * Builds a read-only order summary out of rows that callers append one at a time. On construction
 * it inflates its own layout and keeps four LinearLayout containers: items, subtotal lines, total,
 * and payments. Each public add or set method inflates one row layout, fills its name and price
 * TextViews, and appends the row to one container. Rows therefore appear in call order, and
 * nothing is ever cleared or replaced, so calling a method twice shows two rows. Item rows get
 * nesting depth from applyIndent. Payment rows get their labels from getPaymentLabel, mapCardType
 * and formatCardDigits.
 */
package com.renvalio.orders.ui.orderdetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.model.OrderItem
import com.renvalio.orders.ui.orderdetails.model.PaymentItemType
import app.order.PaymentMethod
import com.renvalio.utilities.ui.UiUtils

/**
 * Uses the two-argument constructor that layout inflation calls, so the view can be declared in
 * XML.
 */
class OrderSummaryView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * The single inflater used by init and by every row method, built from this view's context.
     */
    private val layoutInflater = LayoutInflater.from(context)
    private val orderNumberText: TextView
    /**
     * Receives every item row (main items, sub items, accessories and their quantity lines) in the
     * order the add methods are called.
     */
    private val itemListContainer: LinearLayout
    /**
     * Receives service charge, adjustment, delivery fee, discount, deferred fee and subtotal rows.
     */
    private val subtotalContainer: LinearLayout
    /**
     * Receives the total row written by setTotal.
     */
    private val totalContainer: LinearLayout
    /**
     * Receives the header from addPaymentHeader and one row per addPayment call.
     */
    private val paymentContainer: LinearLayout

    init {
        // With attachToRoot true the layout's children join this view and inflate returns this
        // view itself, so the lookups below search this view's own tree. The non-null vals must
        // all be assigned here, before any row method can use them.
        val rootView = layoutInflater.inflate(
            R.layout.orders_view_order_summary_details,
            this,
            true
        )

        orderNumberText = rootView.findViewById(R.id.txt_order_number)
        itemListContainer = rootView.findViewById(R.id.layout_item_list_container)
        subtotalContainer = rootView.findViewById(R.id.layout_subtotal_container)
        totalContainer = rootView.findViewById(R.id.layout_total_container)
        paymentContainer = rootView.findViewById(R.id.layout_payment_container)
    }

    fun setOrderNumber(orderNumber: String) {
        // This is the only method here that changes visibility, and it only ever sets VISIBLE.
        visibility = View.VISIBLE

        orderNumberText.text = orderNumber
    }

    fun addMainItem(mainItem: OrderItem) {
        // With attachToRoot false, inflate returns the new row rather than the container, so apply
        // fills in the row itself. The row still gets layout params generated for
        // itemListContainer, and it is attached only by the addView in let. Main items keep those
        // params and so get no indent.
        layoutInflater.inflate(
            R.layout.orders_order_item,
            itemListContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text = mainItem.name
            findViewById<TextView>(R.id.txt_price).text = mainItem.total
        }.let { itemListContainer.addView(it) }
    }

    fun addMainItemQuantity(mainItem: OrderItem) {
        layoutInflater.inflate(
            R.layout.orders_order_item_quantity,
            itemListContainer,
            false
        ).apply {
            // Quantity and unitPrice are substituted, in that order, into
            // orders_label_multiple_quantity; for example quantity 2 and unitPrice "4.50" both
            // land in that one string. Only txt_name is filled, so the quantity row carries no
            // separate price.
            findViewById<TextView>(R.id.txt_name).text =
                String.format(
                    this@OrderSummaryView.context.getString(R.string.orders_label_multiple_quantity),
                    mainItem.quantity,
                    mainItem.unitPrice
                )
            // Indented by grid_16, the same dimension used for sub items and top-level
            // accessories.
            applyIndent(R.dimen.grid_16, this)
        }.let { itemListContainer.addView(it) }
    }

    fun addSubItem(subItem: OrderItem) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            itemListContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text = subItem.name
            findViewById<TextView>(R.id.txt_price).text = subItem.total
            // applyIndent swaps in full-width params, so any margins the row layout declared are
            // dropped.
            applyIndent(R.dimen.grid_16, this)
        }.let { itemListContainer.addView(it) }
    }

    fun addSubItemQuantity(subItem: OrderItem) {
        layoutInflater.inflate(
            R.layout.orders_order_item_quantity,
            itemListContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                String.format(
                    this@OrderSummaryView.context.getString(R.string.orders_label_multiple_quantity),
                    subItem.quantity,
                    subItem.unitPrice
                )
            // A sub item's quantity line uses grid_24, while the sub item itself uses grid_16.
            applyIndent(R.dimen.grid_24, this)
        }.let { itemListContainer.addView(it) }
    }

    fun addSubItemAccessory(subItem: OrderItem) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            itemListContainer,
            false
        ).apply {
            // The name is wrapped by orders_label_subitem instead of being shown bare as in
            // addSubItem.
            findViewById<TextView>(R.id.txt_name).text =
                String.format(
                    this@OrderSummaryView.context.getString(R.string.orders_label_subitem),
                    subItem.name
                )
            findViewById<TextView>(R.id.txt_price).text = subItem.total
            // grid_32 marks an accessory nested under a sub item; its quantity line uses grid_40.
            applyIndent(R.dimen.grid_32, this)
        }.let { itemListContainer.addView(it) }
    }

    fun addSubItemAccessoryQuantity(subItem: OrderItem) {
        layoutInflater.inflate(
            R.layout.orders_order_item_quantity,
            itemListContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                String.format(
                    this@OrderSummaryView.context.getString(R.string.orders_label_multiple_quantity),
                    subItem.quantity,
                    subItem.unitPrice
                )
            applyIndent(R.dimen.grid_40, this)
        }.let { itemListContainer.addView(it) }
    }

    fun addAccessory(subItem: OrderItem) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            itemListContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                String.format(
                    this@OrderSummaryView.context.getString(R.string.orders_label_subitem),
                    subItem.name
                )
            findViewById<TextView>(R.id.txt_price).text = subItem.total
            // Uses the same label format as addSubItemAccessory but the shallower grid_16 indent;
            // its quantity line uses grid_24.
            applyIndent(R.dimen.grid_16, this)
        }.let { itemListContainer.addView(it) }
    }

    fun addAccessoryQuantity(subItem: OrderItem) {
        layoutInflater.inflate(
            R.layout.orders_order_item_quantity,
            itemListContainer,
            false
        ).apply {
            layoutParams = this@OrderSummaryView.layoutParams
            findViewById<TextView>(R.id.txt_name).text =
                String.format(
                    this@OrderSummaryView.context.getString(R.string.orders_label_multiple_quantity),
                    subItem.quantity,
                    subItem.unitPrice
                )
            applyIndent(R.dimen.grid_24, this)
        }.let { itemListContainer.addView(it) }
    }

    fun setServiceCharge(serviceCharge: String) {
        // Like every subtotal setter, this appends a new row, so the order on screen is the order
        // the caller uses, and repeated calls add duplicate rows.
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            subtotalContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                this@OrderSummaryView.context.getString(R.string.orders_label_service_charge)
            findViewById<TextView>(R.id.txt_price).text = serviceCharge
        }.let { subtotalContainer.addView(it) }
    }

    /**
     * The label is shown exactly as passed in, whereas the other subtotal rows take their label
     * from a string resource.
     */
    fun setAdjustment(name: String, price: String) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            subtotalContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text = name
            findViewById<TextView>(R.id.txt_price).text = price
        }.let { subtotalContainer.addView(it) }
    }

    fun setDeliveryFee(deliveryFee: String) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            subtotalContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                this@OrderSummaryView.context.getString(R.string.orders_label_delivery_fee)
            findViewById<TextView>(R.id.txt_price).text = deliveryFee
        }.let { subtotalContainer.addView(it) }
    }

    fun setBulkDiscounts(discounts: String) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            subtotalContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                this@OrderSummaryView.context.getString(R.string.orders_label_discount_multibuy)
            findViewById<TextView>(R.id.txt_price).text = discounts
        }.let { subtotalContainer.addView(it) }
    }

    fun setRestaurantDiscounts(discounts: String) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            subtotalContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                this@OrderSummaryView.context.getString(R.string.orders_label_discount_restaurant)
            findViewById<TextView>(R.id.txt_price).text = discounts
        }.let { subtotalContainer.addView(it) }
    }

    fun setDeferredFee(deferredFee: String) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            subtotalContainer,
            false
        ).apply {
            // setText with a resource id resolves the same string that getString does in the
            // neighbouring setters.
            findViewById<TextView>(R.id.txt_name).setText(R.string.orders_label_deferred_fee)
            findViewById<TextView>(R.id.txt_price).text = deferredFee
        }.let { subtotalContainer.addView(it) }
    }

    fun setSubtotal(subTotal: String) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            subtotalContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                this@OrderSummaryView.context.getString(R.string.orders_label_subtotal_order)
            findViewById<TextView>(R.id.txt_price).text = subTotal
        }.let { subtotalContainer.addView(it) }
    }

    /**
     * Uses the same heavier row layout as main items rather than the light one used for subtotal
     * lines.
     */
    fun setTotal(total: String, isCharged: Boolean) {
        layoutInflater.inflate(
            R.layout.orders_order_item,
            totalContainer,
            false
        ).apply {
            findViewById<TextView>(R.id.txt_name).text =
                this@OrderSummaryView.context.getString(R.string.orders_label_total_order)
            findViewById<TextView>(R.id.txt_price).text = total

            // When the order is not charged, the price view is passed to UiUtils.strikeTextView;
            // the label is left as is.
            if (!isCharged) {
                UiUtils.strikeTextView(findViewById<TextView>(R.id.txt_price))
            }
        }.let { totalContainer.addView(it) }
    }

    fun addPaymentHeader(isPaid: Boolean, isCharged: Boolean) {
        layoutInflater.inflate(
            R.layout.orders_order_item,
            paymentContainer,
            false
        ).apply {
            // The header starts with the not-charged label, and only the isCharged branch below
            // replaces it. isPaid has no effect when isCharged is false.
            findViewById<TextView>(R.id.txt_name).text =
                this@OrderSummaryView.context.getString(R.string.orders_label_not_charged)

            if (isCharged) {
                // With isCharged true, isPaid picks between paid_by and to_be_paid_by. The header
                // row sets no price.
                val resId = if (isPaid) R.string.orders_label_paid_by else R.string.orders_label_to_be_paid_by
                findViewById<TextView>(R.id.txt_name).text = this@OrderSummaryView.context.getString(resId)
            }
        }.let { paymentContainer.addView(it) }
    }

    fun addPayment(payment: PaymentItemType) {
        layoutInflater.inflate(
            R.layout.orders_order_item_light,
            paymentContainer,
            false
        ).apply {
            // The label comes from getPaymentLabel, and the amount is payment.total as given.
            findViewById<TextView>(R.id.txt_name).text = getPaymentLabel(payment)
            findViewById<TextView>(R.id.txt_price).text = payment.total
        }.let { paymentContainer.addView(it) }
    }

    // Replaces the view's layout params with full-width ones indented from the start by the given dimension.
    private fun applyIndent(resId: Int, view: View) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // getDimensionPixelSize converts the dimension resource to a whole number of pixels for
        // the current density.
        val indent = resources.getDimensionPixelSize(resId)
        // setMargins sets the left margin; only that margin is non-zero.
        layoutParams.setMargins(indent, 0, 0, 0)
        view.layoutParams = layoutParams
    }

    // Maps card type codes to display names; unknown codes are returned unchanged.
    private fun mapCardType(cardType: String?): String? {
        // Uppercasing makes the match case-insensitive, so "mc" and "Mc" both map. A null cardType
        // makes the subject null, so the else branch returns null.
        return when (cardType?.uppercase()) {
            "VISADK" -> "VISA/Dankort"
            "MC" -> "Mastercard"
            "ANDROIDPAY" -> "Android Pay"
            "GOOGLEPAY" -> "Google Pay"
            "VCO" -> "VISA Checkout"
            "DK" -> "Dankort"
            else -> cardType
        }
    }

    private fun getPaymentLabel(type: PaymentItemType): String {
        return when (type.type) {
            // A card gets its display name, a space, then the formatted digits; for example "mc"
            // with "1234" gives "Mastercard " followed by the orders_label_card_digits text. Null
            // lastDigits becomes "", which formatCardDigits returns unchanged, leaving just the
            // name and a trailing space.
            PaymentMethod.CARD.value -> mapCardType(type.cardType)?.let {
                "$it ${formatCardDigits(context, type.lastDigits ?: "")}"
            } ?: PaymentMethod.CARD.value
            PaymentMethod.CASH.value -> context.getString(R.string.orders_label_paid_by_cash)
            PaymentMethod.ACCOUNT_CREDIT.value -> context.getString(R.string.orders_label_paid_by_credit)
            PaymentMethod.VOUCHER.value -> context.getString(R.string.orders_label_paid_by_voucher)
            else -> type.type
        }
    }

    private fun formatCardDigits(context: Context, lastDigits: String): String {
        // Empty digits produce no text, so nothing is formatted.
        if (lastDigits.isEmpty()) return lastDigits

        // Values of any other length are passed whole into the same orders_label_card_digits
        // format.
        if (lastDigits.length != 4) {
            return context.getString(R.string.orders_label_card_digits, lastDigits)
        }

        // At exactly four characters, substring(length - 4) starts at index 0 and keeps the whole
        // value.
        return context.getString(
            R.string.orders_label_card_digits,
            lastDigits.substring(lastDigits.length - 4)
        )
    }
}
