/*
 * Adapts PubNub subscribe callbacks into two plain callbacks. Message payloads go straight to
 * onMessageReceived. Connection status categories are mapped to PubNubResult values and passed to
 * onPubNubStatusChanged. Disconnect and malformed-response statuses are reported only when the
 * connectivity checker says the device is offline.
 */
package pubnub.events

import com.google.gson.JsonElement
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import connectivity.ConnectivityChecker

class PubNubListener(
    private val onPubNubStatusChanged: (PubNubResult) -> Unit,
    private val onMessageReceived: (JsonElement) -> Unit,
    private val connectivityChecker: ConnectivityChecker,
) : SubscribeCallback() {

    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
        onMessageReceived(pnMessageResult.message)
    }

    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
        when (pnStatus.category) {
            PNStatusCategory.PNConnectedCategory -> {
                onPubNubStatusChanged(PubNubResult.OnSubscribed)
            }

            PNStatusCategory.PNReconnectedCategory -> {
                onPubNubStatusChanged(PubNubResult.OnReconnected)
            }

            PNStatusCategory.PNTimeoutCategory -> {
                onPubNubStatusChanged(PubNubResult.OnTimeout)
            }

            // Both categories are handled as one disconnect case, and any category not listed here
            // is ignored.
            PNStatusCategory.PNUnexpectedDisconnectCategory,
            PNStatusCategory.PNMalformedResponseCategory,
            -> {
                // While the device still reports connectivity, these statuses are dropped, so no
                // disconnect event reaches the flow.
                if (!connectivityChecker.isConnected()) {
                    onPubNubStatusChanged(PubNubResult.OnUnexpectedDisconnect)
                }
            }

            else -> Unit
        }
    }
}
