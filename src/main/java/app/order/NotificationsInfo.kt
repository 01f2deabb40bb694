/*
 * Notification provider, channel name and channel key, all non-null strings.
 */
package app.order

data class NotificationsInfo (
    val providerName: String,
    val channelName: String,
    val channelKey: String,
)
