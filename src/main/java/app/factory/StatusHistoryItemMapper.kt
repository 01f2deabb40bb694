/*
 * Converts one status history entry, replacing each missing due date, status, confidence, reason
 * or value timestamp with an empty string, so none of these fields is null.
 */
package app.factory

import app.order.StatusHistoryItem
import com.renvalio.ordersapi.data.remote.model.StatusHistoryItemResponse

class StatusHistoryItemMapper {

    fun map(input: StatusHistoryItemResponse): StatusHistoryItem = StatusHistoryItem(
        dueDate = input.dueDate ?: "",
        status = input.status ?: "",
        confidence = input.confidence ?: "",
        reason = input.reason ?: "",
        valueTimestamp = input.valueTimestamp ?: ""
    )
}
