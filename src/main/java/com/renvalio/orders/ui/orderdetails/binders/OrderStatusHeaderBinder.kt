/*
 * Fills the order status header view from display text supplied by NewOrderDisplayInfoProvider,
 * with one bind for the order and one for its voucher message. The order bind hides the whole view
 * for waiting ASAP delivery orders. Otherwise it shows the view and sets the top, middle, bottom
 * and cancelled texts and the gripper. Feature flags decide whether a late ETA swaps in a special
 * top text with a disabled middle text, whether the cancelled text is touched and whether the
 * voucher message appears.
 */
package com.renvalio.orders.ui.orderdetails.binders

import android.text.Spannable

import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature
import com.renvalio.experiment.fullstack.OrdersEtaInThePastFeature
import com.renvalio.experiment.fullstack.OrdersVoucherMessageFeature
import com.renvalio.orders.model.DisplayOrder
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.StatusBarConfig
import com.renvalio.orders.ui.orderdetails.widget.NewOrderStatusView
import com.renvalio.orders.utils.OrderStatusUtils
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.ordersapi.utils.NewOrderDisplayInfoProvider

import javax.inject.Inject

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

class OrderStatusHeaderBinder @Inject constructor(
    private val newOrderDisplayInfoProvider: NewOrderDisplayInfoProvider,
    private val etaInThePastFeature: OrdersEtaInThePastFeature,
    private val cancelledSubStatusFeature: OrdersCancelledSubStatusFeature,
    private val voucherMessageFeature: OrdersVoucherMessageFeature
) {

    fun bind(order: Order, orderStatusView: NewOrderStatusView) {
        // Returns before any text is read, so texts from an earlier bind stay on the hidden view.
        if (order.information.isForDelivery && order.information.isAsap && OrderStatusUtils.isWaiting(order.statusInfo.status)) {
            orderStatusView.hideOrderStatusView()
            return
        } else {
            orderStatusView.showOrderStatusView()
        }

        val orderDetailsInfo = newOrderDisplayInfoProvider.getOrderDetailsInfo(order)

        val topText: String = orderDetailsInfo.topText
        val middleText: Spannable = orderDetailsInfo.middleText
        val bottomText: String =orderDetailsInfo.bottomText
        val cancelledText = orderDetailsInfo.cancelledText
        val voucherText = orderDetailsInfo.voucherText

        // Runs before the ETA check; with the cancelled sub-status flag off, the cancelled text
        // view is left as it was.
        showCancelledText(cancelledText,orderStatusView)

        // When the flag is on and the check passes, the usual top text is replaced and the middle
        // text is shown disabled.
        if (etaInThePastFeature.isFeatureEnabled && isEtaInThePastForWaitingOrder(order)) {
            orderStatusView.displayTopTexView(newOrderDisplayInfoProvider.getTopTextForEtaInThePast())
            orderStatusView.displayDisabledMiddleTexView(middleText)
        } else {
            orderStatusView.displayTopTexView(topText)
            orderStatusView.displayMiddleTexView(middleText)
        }

        if (OrderStatusUtils.isComplete(order.statusInfo.status)) {
            orderStatusView.hideGripperView()
        }
        else {
            orderStatusView.displayGripperView()
        }

        // An empty bottom text hides its view instead of showing a blank line.
        if(bottomText.isNotEmpty()){
            orderStatusView.displayBottomTexView(bottomText)
        } else {
            orderStatusView.hideBottomTexView()
        }
    }

    private fun isEtaInThePastForWaitingOrder(order: Order): Boolean {
        // The && chain stops at the first false, so isEtaInThePast parses dates only for
        // tracking-capable delivery orders whose status passes isWaitingForUpdateFeatureOrder.
        return (order.information.isForDelivery
                && isDriverTrackingCapable(order)
                && StatusBarConfig.isWaitingForUpdateFeatureOrder(OrderStatus.fromValue(order.statusInfo.status))
                && isEtaInThePast(order))
    }

    private fun isEtaInThePast(order: Order): Boolean {
        // Measures from the current due date to the order timestamp; both strings must parse as
        // zoned date-times or parse throws.
        val duration = Duration.between(
            ZonedDateTime.parse(order.statusInfo.currentDueDate),
            ZonedDateTime.parse(order.timestamp)
        )

        // Minutes are truncated: due at 12:00 and a timestamp of 12:02:30 gives 2, which counts as
        // past, while 12:01:59 gives 1, which does not; a timestamp before the due date gives a
        // negative value.
        return duration.toMinutes().toInt() >= 2
    }

    private fun isDriverTrackingCapable(order: Order) =
        order.restaurantInfo.capabilities?.driverTracking?.isCapable ?: false

    private fun showCancelledText(cancelledText: String, orderStatusView: NewOrderStatusView) {
        if (cancelledSubStatusFeature.isFeatureEnabled) {
            if (cancelledText.isNotEmpty()) {
                orderStatusView.displayCancelledText(cancelledText)
            } else {
                orderStatusView.hideCancelledTexView()
            }
        }
    }

    private fun showVoucherMessage(voucher: String?, orderStatusView: NewOrderStatusView) {
        if (voucherMessageFeature.isFeatureEnabled) {
            // A null or empty voucher hides the message, and so does a disabled flag.
            if (voucher?.isNotEmpty() == true) {
                orderStatusView.displayVoucherMessageText(voucher)
            } else {
                orderStatusView.hideVoucherMessageTexView()
            }
        } else {
            orderStatusView.hideVoucherMessageTexView()
        }
    }

    /**
     * Overload that handles only the voucher message; the Order overload never shows or hides it.
     */
    fun bind(orderDomain: DisplayOrder, view: NewOrderStatusView) {
        showVoucherMessage(orderDomain.voucher,view)
    }
}
