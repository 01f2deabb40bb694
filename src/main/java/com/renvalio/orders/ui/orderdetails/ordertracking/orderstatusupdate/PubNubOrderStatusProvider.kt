/*
 * Keeps a PubNub subscription to one order channel and tells a PubNubOrderStatusListener when an
 * "OrderStatusChanged" message arrives, either live or from recent history loaded on connect.
 * initPubNubOrderStatusUpdates must run first to build the client and fix the channel, then
 * subscribe moves the state to SUBSCRIBED and starts the subscription. PubNub status callbacks
 * then drive the state: a connect or reconnect loads history and moves to CONNECTED or
 * RECONNECTED, while an unexpected disconnect or timeout moves to ERROR and retries after 5 s.
 * Listener calls and state changes are posted to the injected handler, and unsubscribe and destroy
 * end the cycle.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate

import android.os.Handler

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread

import com.google.gson.Gson
import com.renvalio.configuration.DynamicConfig
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.Logger
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.PubNubProviderState
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.text.isNotEmpty

class PubNubOrderStatusProvider @Inject constructor(
    private val handler: Handler,
    private val gson: Gson,
    private val crashLogger: CrashLogger,
    private val dynamicConfig: DynamicConfig
) : SubscribeCallback() {

    /**
     * Five seconds, i.e. 5000 ms, between a disconnect or timeout and the reconnect attempt.
     */
    private val reconnectDelayMillis = TimeUnit.SECONDS.toMillis(5)
    private val tag = PubNubOrderStatusProvider::class.java.simpleName
    /**
     * Compared with messageType by isExpectedStatus; it is the same value that
     * PNOrderStatus.isCorrectType checks.
     */
    private val expectedMessageType = "OrderStatusChanged"

    @VisibleForTesting
    lateinit var pubNub: PubNub

    /**
     * Set once by initPubNubOrderStatusUpdates and used for subscribe, unsubscribe and history;
     * null means no client has been set up for a channel yet.
     */
    private var eventChannel: String? = null
    /**
     * Starts as NO_OP and returns to it on unsubscribe, so posted callbacks need no null check.
     */
    private var statusListener: PubNubOrderStatusListener = PubNubOrderStatusListener.NO_OP

    @VisibleForTesting
    internal var state: PubNubProviderState = PubNubProviderState.UNSUBSCRIBED

    @VisibleForTesting
    internal var reconnectionRunnable: Runnable = object : Runnable {
        override fun run() {
            Logger.d(tag, "trying to reconnect...")
            pubNub.reconnect()
        }
    }

    @VisibleForTesting
    internal var newStateRunnable: Runnable = object : Runnable {
        override fun run() {
            statusListener.onPNOrderStatusStateChanged(state)
        }
    }

    /**
     * A non-null result yields the newest OrderStatusChanged entry, which is reported as received;
     * a result with no such entry does nothing. A null result is logged as a handled exception,
     * using the error's throwable when present and the status text otherwise.
     */
    private val historyCallback = object : PNCallback<PNHistoryResult> {
        override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
            Logger.d(tag, "getHistory onResponse")
            when {
                result != null -> {
                    val latestOrderStatus = findLatestStatus(result)
                    latestOrderStatus?.let {
                        notifyStatusReceived(isExpectedStatus(it))
                    }
                }

                status != null -> {
                    if (status.errorData?.throwable != null)
                        crashLogger.logHandledException(status.errorData!!.throwable)
                    else
                        crashLogger.logHandledException(IllegalStateException(status.toString()))
                }

                else -> crashLogger.logHandledException(IllegalStateException("PubNubOrderStatusProvider No result & No Callback !"))
            }
        }
    }

    private fun loadHistory() {
        // Fetches up to 20 past messages on eventChannel, so a status published before the
        // subscription took effect can still reach the listener.
        pubNub.history().channel(eventChannel).count(20).async(historyCallback)
    }

    /**
     * Keeps the last matching entry in the order the result lists them. For example,
     * [OrderStatusChanged A, other, OrderStatusChanged B] gives B, and a result with no match
     * gives null.
     */
    @WorkerThread
    private fun findLatestStatus(result: PNHistoryResult): PNOrderStatus? {
        var latestOrderStatus: PNOrderStatus? = null

        result.messages.forEach {
            val element = gson.fromJson(it.entry, PNOrderStatus::class.java)
            if (element != null && element.isCorrectType()) {
                Logger.d(tag, element.toString())
                latestOrderStatus = element
            }
        }

        return latestOrderStatus
    }

    /**
     * History entries have already passed isCorrectType, so on that path this is true; for live
     * messages it decides whether the listener is called.
     */
    private fun isExpectedStatus(status: PNOrderStatus?) =
        status != null && !status.messageType.isNullOrEmpty() &&
            status.messageType == expectedMessageType

    /**
     * Any state other than UNSUBSCRIBED, including ERROR, counts as subscribed.
     */
    private fun isSubscribed() = state != PubNubProviderState.UNSUBSCRIBED

    /**
     * Repeats are skipped, so two timeouts in a row move to ERROR and notify the listener only
     * once.
     */
    private fun updateState(newState: PubNubProviderState) {
        if (state != newState) {
            state = newState
            Logger.d(tag, "Moved to state: $state")
            handler.post(newStateRunnable)
        }
    }

    /**
     * Any sign of a live connection cancels a pending reconnect. From SUBSCRIBED it reloads
     * history and moves to CONNECTED, and from TIMEOUT or ERROR it reloads history and moves to
     * RECONNECTED; in any other state it only cancels.
     */
    private fun onConnectionRestored() {
        handler.removeCallbacks(reconnectionRunnable)
        when (state) {
            PubNubProviderState.SUBSCRIBED -> {
                loadHistory()
                updateState(PubNubProviderState.CONNECTED)
            }

            PubNubProviderState.TIMEOUT,
            PubNubProviderState.ERROR -> {
                loadHistory()
                updateState(PubNubProviderState.RECONNECTED)
            }

            else -> {
                // We do not care about other state transitions
            }
        }
    }

    /**
     * Removing the runnable first keeps a single pending attempt, so a second failure restarts the
     * 5 s wait instead of queueing another reconnect.
     */
    private fun scheduleReconnect() {
        handler.removeCallbacks(reconnectionRunnable)
        handler.postDelayed(reconnectionRunnable, reconnectDelayMillis)
        updateState(PubNubProviderState.ERROR)
    }

    /**
     * A received message is taken as proof of connection, so onConnectionRestored runs first. For
     * example, in ERROR a live message cancels the retry, reloads history and moves to
     * RECONNECTED. The listener is then called on the handler only for the expected type.
     */
    private fun notifyStatusReceived(isExpectedStatus: Boolean) {
        onConnectionRestored()
        handler.post(object : Runnable {
            override fun run() {
                if (isExpectedStatus) {
                    statusListener.onPubNubOrderStatusReceived()
                }
            }
        })
    }

    /**
     * This does nothing once unsubscribe has run, because the state is then UNSUBSCRIBED.
     */
    fun destroy() {
        if (isSubscribed()) {
            Logger.d(tag, "destroying pubNub: $pubNub")
            pubNub.removeListener(this)
            pubNub.destroy()
        }
    }

    /**
     * Takes effect only while eventChannel is null, so later calls keep the first channel and
     * client. A null channelName leaves the field null and lets the next call build a new client.
     * It must run before any path that touches the lateinit pubNub.
     */
    fun initPubNubOrderStatusUpdates(channelName: String?, cipherKey: String?, orderId: String) {
        if (eventChannel == null) {
            eventChannel = channelName

            // orderId goes to the PNConfiguration constructor; the keys and origin come from
            // DynamicConfig, traffic uses TLS, and the cipher key decrypts message payloads.
            val config = PNConfiguration(orderId).apply {
                setSubscribeKey(dynamicConfig.pubNubSubscriberKey)
                setOrigin(dynamicConfig.pubNubOrigin)
                setSecure(true)
                setLogVerbosity(PNLogVerbosity.NONE)
                setCipherKey(cipherKey)
            }

            pubNub = PubNub(config)
            // Registering this object routes PubNub's message and status events to the overrides
            // below.
            pubNub.addListener(this)
        }
    }

    /**
     * Every message that parses, even one of another type, also counts as a restored connection
     * through notifyStatusReceived.
     */
    override fun message(pubnub: PubNub, message: PNMessageResult) {
        val orderStatus = gson.fromJson(message.message, PNOrderStatus::class.java)
        if (orderStatus != null) {
            Logger.d(tag, "Publishing status update: $message")
            notifyStatusReceived(isExpectedStatus(orderStatus))
        } else {
            crashLogger.logHandledException(NullPointerException("PubNub sent a null order status when update received"))
        }
    }

    /**
     * Connected or reconnected restores the connection, an unexpected disconnect or timeout
     * schedules a retry, and other categories are ignored.
     */
    override fun status(pubnub: PubNub, status: PNStatus) {
        Logger.d(tag, "status.getOperation Category : ${status.operation} / ${status.category}")
        when (status.category) {
            PNStatusCategory.PNConnectedCategory,
            PNStatusCategory.PNReconnectedCategory -> {
                Logger.d(tag, "successfully connected to ${pubNub.subscribedChannels.toTypedArray().contentToString()}")
                onConnectionRestored()
            }

            PNStatusCategory.PNUnexpectedDisconnectCategory,
            PNStatusCategory.PNTimeoutCategory -> {
                Logger.d(tag, "unexpected disconnect or timeout error found")
                scheduleReconnect()
            }
            else -> {
                // ignore other events
            }
        }
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
        // Not used
    }

    override fun signal(pubnub: PubNub, signal: PNSignalResult) {
        // Not used
    }

    override fun uuid(pubnub: PubNub, uuid: PNUUIDMetadataResult) {
        // Not used
    }

    override fun channel(pubnub: PubNub, channel: PNChannelMetadataResult) {
        // Not used
    }

    override fun membership(pubnub: PubNub, membership: PNMembershipResult) {
        // Not used
    }

    override fun messageAction(pubnub: PubNub, messageAction: PNMessageActionResult) {
        // Not used
    }

    override fun file(pubnub: PubNub, file: PNFileEventResult) {
        // Not used
    }

    /**
     * The listener is always replaced, but a subscription starts only from UNSUBSCRIBED with a
     * non-blank channel. Moving to SUBSCRIBED before execute lets the later connected callback
     * take onConnectionRestored's SUBSCRIBED branch and load history.
     */
    fun subscribe(pubNubOrderStatusListener: PubNubOrderStatusListener) {
        statusListener = pubNubOrderStatusListener
        if (state == PubNubProviderState.UNSUBSCRIBED) {
            eventChannel?.let { channel ->
                if (!channel.isBlank()) {
                    Logger.d(tag, "subscribing to mEventChannel: $channel Pubnub: $pubNub")
                    updateState(PubNubProviderState.SUBSCRIBED)
                    pubNub.subscribe().channels(listOf(channel)).execute()
                }
            }
        }
    }

    /**
     * Cancels any pending reconnect before leaving the subscribed states. Because newStateRunnable
     * reads statusListener when it runs, the UNSUBSCRIBED change posted here reaches NO_OP rather
     * than the old listener.
     */
    fun unsubscribe() {
        if (isSubscribed()) {
            handler.removeCallbacks(reconnectionRunnable)
            updateState(PubNubProviderState.UNSUBSCRIBED)
            statusListener = PubNubOrderStatusListener.NO_OP
            pubNub?.let {
                Logger.d(tag, "unsubscribing from mEventChannel: $eventChannel and removing listener. Pubnub: $pubNub")
                it.unsubscribe().channels(listOf(eventChannel)).execute()
            }
        }
    }
}
