/*
 * A horizontal stepper widget: the init block builds the minus button, the quantity text and the
 * plus button in code and wires their clicks. Taps go through changeQuantity, which stores and
 * shows the new value and then calls the quantity-changed listener. setQuantity only stores and
 * shows the value. showQuantity runs after every change and keeps the text and the minus button's
 * enabled state in step with quantity.
 */
package com.renvalio.menu.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Minus, quantity and plus in a row, for how many of an item to order. The quantity stays between
 * 1 and 99; a plus at 99 tells the max-quantity listener instead.
 */
class QuantityModifier(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var quantity = MIN_QUANTITY
    private var quantityChangedListener: (Int) -> Unit = {}
    private var maxQuantityReachedListener: () -> Unit = {}

    private val minusButton = Button(context).apply { text = "-" }
    private val quantityTextView = TextView(context).apply { gravity = Gravity.CENTER }
    private val plusButton = Button(context).apply { text = "+" }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minusButton)
        addView(quantityTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = QUANTITY_MARGIN
            marginEnd = QUANTITY_MARGIN
        })
        addView(plusButton)
        minusButton.setOnClickListener {
            // At 1 a tap changes nothing, and showQuantity has already disabled the button at that
            // value.
            if (quantity > MIN_QUANTITY) changeQuantity(quantity - 1)
        }
        plusButton.setOnClickListener {
            if (quantity < MAX_QUANTITY) changeQuantity(quantity + 1) else maxQuantityReachedListener()
        }
        showQuantity()
    }

    /**
     * Shows the given value as it is and calls no listener, so setting a quantity from outside
     * never reports a change.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        showQuantity()
    }

    fun setOnQuantityChangedListener(listener: (Int) -> Unit) {
        quantityChangedListener = listener
    }

    fun setOnMaxQuantityReachedListener(listener: () -> Unit) {
        maxQuantityReachedListener = listener
    }

    private fun changeQuantity(newQuantity: Int) {
        setQuantity(newQuantity)
        quantityChangedListener(newQuantity)
    }

    private fun showQuantity() {
        quantityTextView.text = quantity.toString()
        minusButton.isEnabled = quantity > MIN_QUANTITY
    }

    private companion object {
        const val MIN_QUANTITY = 1
        const val MAX_QUANTITY = 99
        /**
         * Margin on each side of the quantity text, in pixels, because LayoutParams margins are
         * pixel values.
         */
        const val QUANTITY_MARGIN = 24
    }
}
