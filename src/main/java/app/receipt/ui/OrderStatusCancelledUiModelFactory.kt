/*
 * Compose Saver for SubmitReviewUiModel: save stores five fields in a HashMap under fixed keys,
 * and restore reads them back with casts. Keys and types must match on both sides, otherwise
 * restore throws. For example, a missing "comments" entry fails the String cast.
 */
package app.receipt.ui

import androidx.compose.runtime.saveable.Saver

val saver: Saver<SubmitReviewUiModel, HashMap<String, Any>> = Saver(
    save = { value ->
        hashMapOf(
            "qualityRating" to value.qualityRating,
            "timeRating" to value.timeRating,
            "comments" to value.comments,
            "deliveryTiming" to value.orderDeliveryTiming,
            "deliveryTime" to value.orderDeliveryTime
        )
    },
    restore = { saved ->
        SubmitReviewUiModel(
            qualityRating = saved["qualityRating"] as Float,
            timeRating = saved["timeRating"] as Float,
            comments = saved["comments"] as String,
            orderDeliveryTiming = saved["deliveryTiming"] as SubmitReviewUiModel.OrderDeliveryTiming,
            orderDeliveryTime = saved["deliveryTime"] as SubmitReviewUiModel.OrderDeliveryTime
        )
    }
)
