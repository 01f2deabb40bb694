/*
 * Maps an order's review data to the review card model, or to null when no review is available.
 * The review date string is turned into epoch millis and formatted in the customer's time zone.
 * The scores become two fixed rows.
 */
package app.orderdetails.model

import app.common.loadable.LoadableList
import app.common.time.toEpochMillis
import app.format.DateFormatter
import app.order.Order
import app.order.Scores
import gc0.OrdersStringIds.orders_review_order_delivery_time
import gc0.OrdersStringIds.orders_review_order_quality
import app.receipt.ui.OrderReviewUiModel
import app.receipt.ui.OrderReviewUiModel.ScoreUiModel

class OrderReviewMapper(
    private val dateResolver: DateFormatter
) {

    private fun formatReviewDate(reviewDate: String, timeZone: String): String {
        return reviewDate.let {
            // The string goes through toEpochMillis before formatting, so a malformed date is
            // handled by that function, not here.
            it.toEpochMillis().let { millis ->
                dateResolver.formatDate(millis, timeZone)
            }
        }
    }

    private fun buildScores(scores: Scores?): LoadableList<ScoreUiModel> {
        // There are always two rows, quality first and delivery time second. When scores is null,
        // both rows show 0.0.
        return LoadableList.loaded(
            listOf(
                ScoreUiModel(
                    orders_review_order_quality,
                    scores?.quality ?: 0.0f
                ),
                ScoreUiModel(
                    orders_review_order_delivery_time,
                    scores?.delivery ?: 0.0f
                )
            )
        )
    }

    fun mapReview(order: Order): OrderReviewUiModel? {
        val reviewInfo = order.reviewInfo
        return if (!reviewInfo.isAvailable) {
            null
        } else {
            OrderReviewUiModel(
                title = reviewInfo.restaurantName,
                reviewDate = formatReviewDate(reviewInfo.reviewDate, order.consumerInfo.timeZone),
                scores = buildScores(reviewInfo.scores),
                reviewComment = reviewInfo.comment
            )
        }
    }
}
