/*
 * Tracking provider, channel name and key; same fields as NotificationsInfo but a distinct type.
 */
package app.order

data class TrackingInfo(
    val providerName:String,
    val channelName:String,
    val channelKey: String
)
