/*
 * Converts tracking info, defaulting a missing context, track page data or access token to an
 * empty string.
 */
package app.factory

import app.order.TrackingInfo
import com.renvalio.ordersapi.data.remote.model.TrackingInfoResponse

class TrackingInfoMapper {

    fun map(input: TrackingInfoResponse): TrackingInfo = TrackingInfo(
        context = input.context ?: "",
        trackPageData = input.trackPageData ?: "",
        accessToken = input.accessToken ?: ""
    )
}
