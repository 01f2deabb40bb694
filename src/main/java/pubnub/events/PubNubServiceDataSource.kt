/*
 * Manages one PubNub client per channel key and publishes connection events through a single
 * replaying shared flow. subscribeChannel creates a client lazily for an unseen key, configured to
 * decrypt with that key. All clients share one listener, whose status events are forwarded to the
 * flow. Connect and reconnect statuses trigger a history fetch for every subscribed channel, which
 * is handed to the subclass through onHistory. unsubscribeAll tears every client down and emits
 * the channels it left.
 */
package pubnub.events

import app.prefs.NotificationPreferences
import com.google.gson.JsonElement
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.crypto.CryptoModule
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.models.consumer.history.PNHistoryResult
import config.AppConfiguration
import connectivity.ConnectivityChecker
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.CrashLogger

abstract class PubNubServiceDataSource(
    private val userSharedPreferencesProvider: NotificationPreferences,
    private val appConfiguration: AppConfiguration,
    private val crashLogger: CrashLogger,
    connectivityChecker: ConnectivityChecker,
) {
    /**
     * Replays the latest event to each new collector. Because the oldest buffered value is dropped
     * when the buffer is full, tryEmit never has to suspend.
     */
    protected val events =
        MutableSharedFlow<PubNubResult>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * Keyed by channel key, so channels that share a key also share one client.
     */
    private val nubs: MutableMap<String, PubNub> = ConcurrentHashMap()
    private val listener =
        PubNubListener(
            ::onPubNubStatusChanged,
            ::onMessageReceived,
            connectivityChecker,
        )

    /**
     * Seeds the replay cache so collectors receive Empty before any real status arrives.
     */
    init {
        events.tryEmit(PubNubResult.Empty)
    }

    abstract fun onMessageReceived(message: JsonElement)

    abstract fun onHistory(result: PNHistoryResult)

    private fun createClient(channelKey: String) {
        val nub =
            PubNub(
                PNConfiguration(userId = UserId(userSharedPreferencesProvider.pubNubUuid)).apply {
                    subscribeKey = appConfiguration.subscribeKey
                    origin = appConfiguration.origin
                    secure = true
                    // Messages on this client are decrypted with the channel key, which is also
                    // its key in nubs.
                    cryptoModule = CryptoModule.createAesCbcCryptoModule(channelKey, false)
                    logVerbosity = PNLogVerbosity.NONE
                },
            )
        nub.addListener(listener)
        nubs[channelKey] = nub
    }

    /**
     * Every status is emitted first, and only connect and reconnect also backfill history.
     */
    private fun onPubNubStatusChanged(event: PubNubResult) {
        events.tryEmit(event)
        when (event) {
            PubNubResult.OnSubscribed, PubNubResult.OnReconnected -> {
                fetchMissedHistory()
            }
            else -> Unit
        }
    }

    /**
     * Requests the last 20 messages of each subscribed channel on every client. A failure is
     * logged, with the status text wrapped in an exception when none is attached.
     */
    protected fun fetchMissedHistory() {
        nubs.forEach { (_, nub) ->
            nub.subscribedChannels.forEach { channelName ->
                nub.history(
                    channelName,
                    count = 20,
                ).async { result, status ->
                    if (result != null) {
                        onHistory(result)
                    } else {
                        crashLogger.logException(status.exception ?: IllegalStateException(status.toString()))
                    }
                }
            }
        }
    }

    protected fun fetchHistory(
        channelName: String,
        channelKey: String,
        onSuccess: (PNHistoryResult) -> Unit,
    ) {
        // Does nothing when no client exists for the key, so subscribeChannel must have run for
        // that key first.
        nubs[channelKey]?.history(channelName)?.async { result, status ->
            if (result != null) {
                onSuccess(result)
            } else {
                crashLogger.logException(status.exception ?: IllegalStateException(status.toString()))
            }
        }
    }

    /**
     * Suspends the caller for ConnectionTimeouts.timeout (5000 ms), then asks every client to
     * reconnect.
     */
    suspend fun retry() {
        delay(ConnectionTimeouts.timeout)
        nubs.forEach { (_, nub) ->
            nub.reconnect()
        }
    }

    fun subscribeChannel(
        channelName: String,
        channelKey: String,
    ): Flow<PubNubResult> {
        if (nubs[channelKey] == null) {
            createClient(channelKey)
        }
        // Skips the subscribe call when the client already lists this channel. A repeat call only
        // returns the same shared flow, which every channel shares.
        val isChannelAdded = nubs[channelKey]?.subscribedChannels?.any { it == channelName } ?: false
        if (!isChannelAdded) {
            nubs[channelKey]?.subscribe(listOf(channelName))
        }
        return events
    }

    fun unsubscribeAll() {
        val list = mutableListOf<String>()
        // Channel names are gathered before each client is unsubscribed and destroyed, so the
        // final event can report them.
        nubs.forEach { (_, nub) ->
            list.addAll(nub.subscribedChannels)
            nub.unsubscribeAll()
            nub.removeListener(listener)
            nub.destroy()
        }
        // Clearing the map makes the next subscribeChannel build fresh clients.
        nubs.clear()
        events.tryEmit(PubNubResult.OnUnsubscribeAll(list))
    }
}
