/*
 * Packs the two ratings and the comment into a ConsumerReview and hands it to OrdersRepository.
 * The repository's LiveData result is returned as is.
 */
package com.renvalio.orders.ui.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.order.ConsumerReview
import app.order.Scores
import com.renvalio.error.model.BoomResult
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.ordersapi.repository.OrdersRepository

/**
 * Sends the customer's review of one order. Both scores are whole stars, 1 to 5.
 */
class ReviewOrderViewModel(private val ordersRepository: OrdersRepository) : ViewModel() {

    /**
     * Scores is built with food quality first, then delivery time, and the comment goes in beside
     * it unchanged.
     */
    fun sendReview(orderId: String, foodQuality: Float, deliveryTime: Float, comments: String): LiveData<BoomResult<Unit, OrderCause>> =
        ordersRepository.sendConsumerReview(orderId, ConsumerReview(Scores(foodQuality, deliveryTime), comments))
}
