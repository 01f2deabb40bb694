/*
 * Logs analytics for order reviews: a screen view, an extra-information event about delivery
 * timing, and a rating event built from a consumer review. trackOrderReviewExtra relies on
 * buildExtraValue to flatten the timing choice, the time choice and the order id into one
 * underscore-joined string. trackConsumerReview reads both scores from the review and the
 * restaurant id from the order, then sends each rating together with their mean.
 */
package order.analytics

import app.analytics.AnalyticsEvent
import app.order.ConsumerReview
import app.order.Order
import app.receipt.ui.SubmitReviewUiModel
import app.routing.EventLogger
import app.routing.Routes

class ReviewTracker(
    private val eventLogger: EventLogger
) {
    /**
     * For LATE, FIFTEEN_MIN and order "A1" the result is "late_15_A1". With both set to NO_OP it
     * is "_null_A1", because NO_OP timing maps to an empty string and NO_OP time maps to the text
     * "null".
     */
    private fun buildExtraValue(
        orderId: String,
        orderDeliveryTiming: SubmitReviewUiModel.OrderDeliveryTiming,
        orderDeliveryTime: SubmitReviewUiModel.OrderDeliveryTime
    ): String {
        // Both mappings are when expressions over enums, so they must be exhaustive. Adding an
        // enum constant stops compilation until it is given a text value here.
        val timing = when (orderDeliveryTiming) {
            SubmitReviewUiModel.OrderDeliveryTiming.NO_OP -> ""
            SubmitReviewUiModel.OrderDeliveryTiming.EARLY -> "early"
            SubmitReviewUiModel.OrderDeliveryTiming.ON_TIME -> "ontime"
            SubmitReviewUiModel.OrderDeliveryTiming.LATE -> "late"
        }

        val time = when (orderDeliveryTime) {
            SubmitReviewUiModel.OrderDeliveryTime.NO_OP -> "null"
            SubmitReviewUiModel.OrderDeliveryTime.FIVE_MIN -> "5"
            SubmitReviewUiModel.OrderDeliveryTime.TEN_MIN -> "10"
            SubmitReviewUiModel.OrderDeliveryTime.FIFTEEN_MIN -> "15"
            SubmitReviewUiModel.OrderDeliveryTime.TWENTY_MIN -> "20"
            SubmitReviewUiModel.OrderDeliveryTime.THIRTY_MIN -> "30"
            SubmitReviewUiModel.OrderDeliveryTime.FORTY_FIVE_MIN -> "45"
            SubmitReviewUiModel.OrderDeliveryTime.SIXTY_MIN -> "60"
            SubmitReviewUiModel.OrderDeliveryTime.OVER_SIXTY_MIN -> "60+"
        }

        return timing + "_" + time + "_" + orderId
    }

    fun trackOrderReviewExtra(
        orderId: String,
        orderDeliveryTiming: SubmitReviewUiModel.OrderDeliveryTiming,
        orderDeliveryTime: SubmitReviewUiModel.OrderDeliveryTime
    ) {
        eventLogger.log(AnalyticsEvent.builder("Simple")
            .add("eventAction", "order_review_extra_information")
            .add("eventExtra", buildExtraValue(orderId, orderDeliveryTiming, orderDeliveryTime))
            .build()
        )
    }

    fun trackConsumerReview(order: Order, consumerReview: ConsumerReview) {
        val foodQuality = consumerReview.scores.qualityRating
        val deliveryTime = consumerReview.scores.timeRating
        val trId = order.restaurantInfo.trId
        // The average always covers exactly these two ratings, so quality 4 and time 5 give 4.5.
        val ratings = listOf(foodQuality, deliveryTime)

        eventLogger.log(AnalyticsEvent.builder("ReviewOrder").apply {
            add("ratingData_trId", trId)
            addDouble("ratingData_avgRating", ratings.average())
            add("ratingData_transactionId", order.id)
            // The individual ratings are sent through toInt, while the average keeps its
            // fractional part as a double.
            addInt("ratingData_deliveryTimeRating", deliveryTime.toInt())
            addInt("ratingData_foodQualityRating", foodQuality.toInt())
        }.build()
        )
    }

    fun trackScreenView() {
        eventLogger.log(AnalyticsEvent.builder("Screen")
            .add("screen", Routes.orderReview)
            .build()
        )
    }
}
