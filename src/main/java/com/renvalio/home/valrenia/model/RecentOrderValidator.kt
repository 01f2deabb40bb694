package com.renvalio.home.valrenia.model

import org.threeten.bp.Clock

/**
 * Decides whether the latest delivered order still gets the feedback dialog: it was placed within
 * the last [MAX_DAYS_SINCE_ORDER] days and the dialog was not already shown for it.
 */
object RecentOrderValidator {

    const val MAX_DAYS_SINCE_ORDER = 7L

    fun verifyOrderDate(createdAt: String, daysSinceOrder: (String, Clock) -> Long, clock: Clock): Boolean =
        daysSinceOrder(createdAt, clock) in 0..MAX_DAYS_SINCE_ORDER

    /**
     * False when [lastFeedbackOrderId], the order the dialog was last shown for, is this order.
     */
    fun verifyOrderId(orderId: String, lastFeedbackOrderId: String?): Boolean =
        orderId != lastFeedbackOrderId
}
