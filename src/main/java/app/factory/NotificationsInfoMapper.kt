/*
 * Converts notification settings, turning a missing sender id, API key or project id into an empty
 * string rather than null.
 */
package app.factory

import app.order.NotificationsInfo
import com.renvalio.ordersapi.data.remote.model.NotificationsInfoResponse

class NotificationsInfoMapper {

    fun map(input: NotificationsInfoResponse): NotificationsInfo = NotificationsInfo(
        senderId = input.senderId ?: "",
        apiKey = input.apiKey ?: "",
        projectId = input.projectId ?: ""
    )
}
