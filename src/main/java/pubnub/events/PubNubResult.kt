/*
 * Events emitted on the data source's shared flow: connection states, received messages, and the
 * channels dropped by unsubscribeAll.
 */
package pubnub.events

sealed class PubNubResult {
    data object Empty : PubNubResult()
    data object OnSubscribed : PubNubResult()
    data object OnTimeout : PubNubResult()
    data object OnUnexpectedDisconnect : PubNubResult()
    data object OnReconnected : PubNubResult()
    data class OnMessageReceived<R>(val message: R) : PubNubResult()
    data class OnUnsubscribeAll(val channels: List<String>) : PubNubResult()
}
