/*
 * Holds the state of a review form: two float ratings, free-text comments and two enum choices
 * about delivery. Each field defaults to zero, an empty string or NO_OP, so the no-argument
 * constructor gives a blank form. Each enum entry carries a string resource id for its label,
 * which copies of this data class keep along with the rest of the state.
 */
package app.receipt.ui

import androidx.annotation.StringRes
import gc0.OrdersStringIds

data class SubmitReviewUiModel(
    val qualityRating: Float = 0F,
    val timeRating: Float = 0F,
    val comments: String = "",
    val orderDeliveryTiming: OrderDeliveryTiming = OrderDeliveryTiming.NO_OP,
    val orderDeliveryTime: OrderDeliveryTime = OrderDeliveryTime.NO_OP
) {
    enum class OrderDeliveryTiming(@StringRes val res: Int) {
        /**
         * This NO_OP holds -1 instead of an OrdersStringIds entry, unlike OrderDeliveryTime.NO_OP,
         * which has its own label.
         */
        NO_OP(res = -1),
        EARLY(res = OrdersStringIds.orders_review_order_delivery_time_early),
        ON_TIME(res = OrdersStringIds.orders_review_order_delivery_time_on_time),
        LATE(res = OrdersStringIds.orders_review_order_delivery_time_late),
    }

    enum class OrderDeliveryTime(@StringRes val res: Int) {
        NO_OP(res = OrdersStringIds.orders_review_order_delivery_time_no_op),
        FIVE_MIN(res = OrdersStringIds.orders_review_order_delivery_time_five_min),
        TEN_MIN(res = OrdersStringIds.orders_review_order_delivery_time_ten_min),
        FIFTEEN_MIN(res = OrdersStringIds.orders_review_order_delivery_time_fifteen_min),
        TWENTY_MIN(res = OrdersStringIds.orders_review_order_delivery_time_twenty_min),
        THIRTY_MIN(res = OrdersStringIds.orders_review_order_delivery_time_thirty_min),
        FORTY_FIVE_MIN(res = OrdersStringIds.orders_review_order_delivery_time_forty_five_min),
        SIXTY_MIN(res = OrdersStringIds.orders_review_order_delivery_time_sixty_min),
        OVER_SIXTY_MIN(res = OrdersStringIds.orders_review_order_delivery_time_over_sixty_min),
    }
}
