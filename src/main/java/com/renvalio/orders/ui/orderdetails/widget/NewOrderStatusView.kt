/*
 * Compound header view that inflates its layout and holds the status text rows and the gripper. It
 * forwards state and geometry changes to a single OrderStatusViewListener. Show and hide calls
 * change visibility and report it through onShowHide. Gripper calls report the in-flight or
 * default state. Size and layout changes report the header's height and its bottom edge in the
 * window.
 */
package com.renvalio.orders.ui.orderdetails.widget

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renvalio.orders.R

/**
 * The header of order details: status title, due time, a line below them, the cancelled reason and
 * the voucher message, with the gripper that pulls the status bar up while the order is in flight.
 */
class NewOrderStatusView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val topTextView: TextView
    private val middleTextView: TextView
    private val bottomTextView: TextView
    private val cancelledTextView: TextView
    private val voucherMessageTextView: TextView
    private val gripperView: View

    /**
     * Uses only the interface's default no-op methods, so every callback below can run before
     * setOrderStatusViewListener is called.
     */
    private var orderStatusViewListener: OrderStatusViewListener = object : OrderStatusViewListener {}

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.orders_view_new_order_status, this, true)
        topTextView = findViewById(R.id.order_status_top_text)
        middleTextView = findViewById(R.id.order_status_middle_text)
        bottomTextView = findViewById(R.id.order_status_bottom_text)
        cancelledTextView = findViewById(R.id.order_status_cancelled_text)
        voucherMessageTextView = findViewById(R.id.order_status_voucher_message)
        gripperView = findViewById(R.id.order_status_gripper)
    }

    fun setOrderStatusViewListener(listener: OrderStatusViewListener) {
        orderStatusViewListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs on each size change, including the first layout from zero size. Only the new height
        // is passed on.
        orderStatusViewListener.onViewResized(h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Limits the callback to layout passes where position or size changed. Example: a header
        // at window y 200 with height 150 reports 350.
        if (changed) {
            val location = IntArray(2)
            getLocationInWindow(location)
            orderStatusViewListener.onHeightChanged(location[1] + height)
        }
    }

    fun showOrderStatusView() {
        visibility = VISIBLE
        orderStatusViewListener.onShowHide(true)
    }

    fun hideOrderStatusView() {
        // GONE rather than INVISIBLE, so the header also gives up its space in the parent.
        visibility = GONE
        orderStatusViewListener.onShowHide(false)
    }

    fun displayTopTexView(text: String) {
        topTextView.text = text
    }

    fun displayMiddleTexView(text: Spannable) {
        // Both middle-text methods share this TextView, so this resets the disabled state that
        // displayDisabledMiddleTexView may have left.
        middleTextView.isEnabled = true
        middleTextView.text = text
    }

    /**
     * Shown greyed out, e.g. a due time that has already passed.
     */
    fun displayDisabledMiddleTexView(text: Spannable) {
        middleTextView.isEnabled = false
        middleTextView.text = text
    }

    fun displayBottomTexView(text: String) {
        bottomTextView.text = text
        bottomTextView.visibility = VISIBLE
    }

    fun hideBottomTexView() {
        bottomTextView.visibility = GONE
    }

    fun displayCancelledText(text: String) {
        cancelledTextView.text = text
        cancelledTextView.visibility = VISIBLE
    }

    fun hideCancelledTexView() {
        cancelledTextView.visibility = GONE
    }

    fun displayVoucherMessageText(text: String) {
        voucherMessageTextView.text = text
        voucherMessageTextView.visibility = VISIBLE
    }

    fun hideVoucherMessageTexView() {
        voucherMessageTextView.visibility = GONE
    }

    fun displayGripperView() {
        gripperView.visibility = VISIBLE
        // The listener hears of the gripper in the same call that makes it visible, so the two
        // never disagree.
        orderStatusViewListener.onStatusInflight()
    }

    fun hideGripperView() {
        gripperView.visibility = GONE
        // Hiding the gripper and reporting the default state always go together.
        orderStatusViewListener.onStatusDefault()
    }
}
