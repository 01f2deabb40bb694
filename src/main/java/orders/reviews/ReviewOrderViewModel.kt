/*
 * Collects a review of one order on screen and sends it to the orders repository. loadOrder stores
 * the order and tracking ids and logs a screen view. setRatings records the two scores, and
 * submitReview posts the review on the io context, publishing the outcome through
 * reviewResultLiveData. loadOrder must run before submitReview, because submitReview does nothing
 * while the order id is null. Analytics events are logged for the screen, the notification tap,
 * the extra delivery details and the submitted rating.
 */
package orders.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.ConsumerReview
import app.order.DataSourceError
import app.order.Scores
import app.routing.DeliveryInfoTextMapper
import app.routing.EventLogger
import app.routing.Routes
import ordersrepository.OrdersRepository
import analytics.AnalyticsEvent
import result.ResultWrapper
import kotlinx.coroutines.launch
import coroutines.CoroutineContexts

class ReviewOrderViewModel(
    private val ordersRepository: OrdersRepository,
    private val eventLogger: EventLogger,
    private val dispatcher: CoroutineContexts
) : ViewModel() {
    fun hasRatings(): Boolean {
        // Both ratings start at 0 and only setRatings changes them, so this is true only once both
        // are positive; for example item quality 4 with delivery time never set gives false.
        return foodQualityRating > 0f && deliveryTimeRating > 0f
    }

    fun getRatings(): Pair<Float, Float> {
        return Pair(foodQualityRating, deliveryTimeRating)
    }

    val reviewResultLiveData: LiveData<ResultWrapper<DataSourceError, Unit>>
        get() = reviewResult

    /**
     * Both ids stay null until loadOrder is called; a null order id makes submitReview a no-op.
     */
    private var orderId: String? = null
    private var trackingId: String? = null
    private var foodQualityRating = 0f
    private var deliveryTimeRating = 0f
    private val reviewResult: MutableLiveData<ResultWrapper<DataSourceError, Unit>> = MutableLiveData()
    fun loadOrder(orderId: String?, trackingId: String?, notificationPressed: Boolean) {
        this.orderId = orderId
        this.trackingId = trackingId
        trackScreenView()
        if (notificationPressed) {
            trackNotificationPressed()
        }
    }

    /**
     * An argument left null keeps the previous score, so the two ratings can be set in separate
     * calls, for example one per rating bar.
     */
    fun setRatings(itemQuality: Int? = null, deliveryTime: Int? = null) {
        if (itemQuality != null) {
            this.foodQualityRating = itemQuality.toFloat()
        }
        if (deliveryTime != null) {
            this.deliveryTimeRating = deliveryTime.toFloat()
        }
    }

    fun submitReview(review: String, selectedValueDeliveryTimeIndex: Int, selectedValueDeliveryMinutesIndex: Int) {
        orderId?.let { orderId ->
            sendCustomerReview(orderId, ConsumerReview(Scores(this.foodQualityRating, this.deliveryTimeRating), review))
            // A negative time index means no extra delivery detail was chosen, so the extra event
            // is logged only for index 0 or more; the minutes index is not checked here.
            if (selectedValueDeliveryTimeIndex >= 0) {
                val event = AnalyticsEvent.create("Simple")
                    .addString("eventAction", "order_review_extra_information")
                    .addString("eventExtra", buildTrackingLabel(selectedValueDeliveryTimeIndex, selectedValueDeliveryMinutesIndex, orderId))
                    .build()
                eventLogger.log(event)
            }
        }
    }

    private fun trackNotificationPressed() {
        eventLogger.log(
            AnalyticsEvent.create("PushNotification")
                .addString("eventAction", "notification_pressed")
                .addString("notificationName", "rate your order notification")
                .build()
        )
    }

    fun trackRatingSubmitted() {
        val event = AnalyticsEvent.create("ReviewOrder")
            .addString("ratingData_trId", trackingId)
            .addDouble("ratingData_avgRating", ((foodQualityRating + deliveryTimeRating) / 2).toDouble())
            .addString("ratingData_transactionId", orderId)
            .addInt("ratingData_deliveryTimeRating", deliveryTimeRating.toInt())
            .addInt("ratingData_foodQualityRating", foodQualityRating.toInt())
            .build()
        eventLogger.log(event)
    }

    private fun buildTrackingLabel(selectedValueDeliveryTimeIndex: Int, selectedValueDeliveryMinutesIndex: Int, orderId: String): String {
        // Builds "timing_minutes_orderId" from the two lists, so both indexes must be within their
        // list's range; for example indexes 0 and 1 with order "A1" give the first timing, "_",
        // the second minutes entry, "_A1".
        return DeliveryInfoTextMapper.deliveryTimings[selectedValueDeliveryTimeIndex] + "_" +
            DeliveryInfoTextMapper.deliveryMinutes[selectedValueDeliveryMinutesIndex] + "_" + orderId
    }

    private fun trackScreenView() {
        val eventData = AnalyticsEvent.create("Screen")
            .addString("screen", Routes.orderReview)
            .build()
        eventLogger.log(eventData)
    }

    private fun sendCustomerReview(orderId: String, review: ConsumerReview) {
        // postValue is used because the repository call runs on the io context, off the main
        // thread; viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch(dispatcher.io()) {
            reviewResult.postValue(ordersRepository.postReview(orderId, review))
        }
    }
}
