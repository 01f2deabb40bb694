/*
 * Tracks a courier's live position by subscribing to one PubNub channel. It decodes each JSON
 * message into a DriverLocation with Gson and reports the coordinates and connection-state changes
 * to a listener on the given Handler. Callers run initialize (builds the client and sets the
 * channel) before subscribe; updateOrder marks the order as on its way, which enables the
 * staleness timer; unsubscribe and destroy tear things down. The shared fields state,
 * lastLocationTimeMillis and isOrderOnItsWay drive a small state machine. On first connect, recent
 * history seeds a position. Each new location re-arms a timer that moves the state to TIMEOUT, and
 * connection errors move it to ERROR and trigger a reconnect after a delay.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.Logger;
import com.renvalio.orders.ui.orderdetails.ordertracking.model.DriverLocation;
import com.renvalio.orders.ui.orderdetails.ordertracking.model.Location;
import app.order.Order;
import com.renvalio.ordersapi.model.OrderStatus;
import com.renvalio.utilities.time.Dates;
import com.renvalio.utilities.time.TimeProvider;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.UserId;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNLogVerbosity;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;
import com.pubnub.api.models.consumer.history.PNHistoryResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult;
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult;
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.pubsub.PNSignalResult;
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult;
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class PubNubDriverLocationProvider extends SubscribeCallback implements DriverLocationProvider {

    private static final String LOG_TAG = "PubNubDriverLocationProvider";
    /**
     * Maximum age of the last location before the provider reports TIMEOUT.
     */
    private static final long DRIVER_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(2);
    /**
     * Short delay used when the last known location is already older than the driver timeout.
     */
    private static final long LOCATION_RETRY_MILLIS = TimeUnit.SECONDS.toMillis(2);
    private static final long RECONNECT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private final Handler handler;
    private final DynamicConfig dynamicConfig;
    private final TimeProvider timeProvider;
    private final CrashLogger crashLogger;
    private final Gson gson;

    /**
     * Stays null until initialize succeeds; it is never reset to null, so a second initialize
     * reuses the existing client.
     */
    @VisibleForTesting
    PubNub pubNub;

    /**
     * NO_OP is both the default and the value restored on unsubscribe, so callbacks outside a
     * subscription go nowhere.
     */
    private DriverLocationListener locationListener = DriverLocationListener.NO_OP;
    private String channel;
    /**
     * Parsed location timestamp in epoch millis; zero means no location has been seen, and
     * updateOrder then schedules nothing.
     */
    private long lastLocationTimeMillis;

    /**
     * Gate for scheduleTimeout. Only updateOrder assigns it, and only to true.
     */
    private boolean isOrderOnItsWay;

    @VisibleForTesting
    PubNubProviderState state = PubNubProviderState.UNSUBSCRIBED;

    public PubNubDriverLocationProvider(final Handler handler, final TimeProvider timeProvider, final DynamicConfig dynamicConfig, Gson gson, final CrashLogger crashLogger) {
        this.handler = handler;
        this.dynamicConfig = dynamicConfig;
        this.timeProvider = timeProvider;
        this.gson = gson;
        this.crashLogger = crashLogger;
    }

    @Override
    public void destroy() {
        Logger.d(LOG_TAG, "destroy");
        if (pubNub != null) {
            Logger.d(LOG_TAG, "destroying pubNub: " + pubNub);
            pubNub.removeListener(this);
            pubNub.destroy();
        }
    }

    @Override
    public void initialize(@NonNull final String channel, @NonNull final String cipherKey) {
        this.channel = channel;

        if (pubNub == null) {
            // The channel serves as this client's PubNub user id.
            final PNConfiguration pubNubConfig;
            try {
                pubNubConfig = new PNConfiguration(new UserId(channel));
            } catch (PubNubException e) {
                crashLogger.logHandledException(e);
                return;
            }
            pubNubConfig.setSubscribeKey(dynamicConfig.getPubNubSubscriberKey());
            pubNubConfig.setOrigin(dynamicConfig.getPubNubOrigin());
            pubNubConfig.setSecure(true);
            pubNubConfig.setLogVerbosity(PNLogVerbosity.NONE);
            // With a cipher key set, the client decrypts message payloads before they reach
            // message().
            pubNubConfig.setCipherKey(cipherKey);

            this.pubNub = new PubNub(pubNubConfig);
            pubNub.addListener(this);
        }
    }

    @Override
    @WorkerThread
    public void message(final PubNub pubnub, final PNMessageResult message) {

        Logger.d(LOG_TAG, "message " + message.getMessage());

        DriverLocation driverLocation = gson.fromJson(message.getMessage(), DriverLocation.class);

        if (driverLocation == null) {
            NullPointerException e = new NullPointerException("PubNub sent a null driverLocation when we received an update.");
            crashLogger.logHandledException(e);
            return;
        }

        if (!driverLocation.isCorrectType()) {
            return;
        }

        // Push updates are fresh by definition, so isPush makes handleLocation arm the full
        // two-minute timeout regardless of the message timestamp.
        handleLocation(driverLocation, true);
    }

    @Override
    public void setLocationListener(final DriverLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void status(final PubNub pubnub, final PNStatus status) {

        Logger.d(LOG_TAG, "status.getOperation Category : " + status.getOperation() + " / " + status.getCategory());

        switch (status.getCategory()) {
            case PNConnectedCategory:
            case PNReconnectedCategory:
                Logger.d(LOG_TAG, "connected to " + Arrays.toString(pubnub.getSubscribedChannels().toArray()));
                handleConnectedState();
                break;
            case PNUnexpectedDisconnectCategory:
            case PNTimeoutCategory:
                handleConnectionError();
                break;
        }
    }

    @Override
    public void subscribe(@NonNull DriverLocationListener locationListener) {
        this.locationListener = locationListener;

        if (state == PubNubProviderState.UNSUBSCRIBED && !TextUtils.isEmpty(channel)) {
            Logger.d(LOG_TAG, "subscribing to mEventChannel: " + channel + " Pubnub: " + pubNub);
            // State must be SUBSCRIBED before the connect status arrives, so that
            // handleConnectedState requests history.
            setState(PubNubProviderState.SUBSCRIBED);
            pubNub.subscribe().channels(Collections.singletonList(channel)).execute();
        }
    }

    @Override
    public void unsubscribe() {
        handler.removeCallbacks(reconnectRunnable);
        handler.removeCallbacks(timeoutRunnable);
        setState(PubNubProviderState.UNSUBSCRIBED);
        locationListener = DriverLocationListener.NO_OP;

        if (pubNub != null) {
            Logger.d(LOG_TAG, "unsubscribing from mEventChannel: " + channel + " and removing listener. Pubnub: " + pubNub);
            pubNub.unsubscribe().channels(Collections.singletonList(channel)).execute();
        }
    }

    @VisibleForTesting
    Runnable reconnectRunnable = () -> {
        Logger.d(LOG_TAG, "trying to reconnect...");
        pubNub.reconnect();
    };

    @VisibleForTesting
    Runnable timeoutRunnable = () -> setState(PubNubProviderState.TIMEOUT);

    @Override
    public void updateOrder(@NotNull final Order order) {
        if (order.getStatusInfo().getStatus().equals(OrderStatus.ON_ITS_WAY.getValue())) {
            long now = timeProvider.currentTimeMillis();

            isOrderOnItsWay = true;
            if (lastLocationTimeMillis == 0) {
                return;
            }

            boolean isTimedOut = (now - lastLocationTimeMillis) > DRIVER_TIMEOUT_MILLIS;
            if (isTimedOut) {
                scheduleTimeout(LOCATION_RETRY_MILLIS);
            } else {
                scheduleTimeout(DRIVER_TIMEOUT_MILLIS);
            }
        }
    }

    /**
     * The state is written on the caller's thread, but the listener is told on the handler.
     * stateChangeRunnable reads state when it runs, so quick back-to-back transitions can all
     * report the latest state.
     */
    private void setState(PubNubProviderState state) {
        this.state = state;

        Logger.d(LOG_TAG, "Moved to state: " + this.state);

        handler.post(stateChangeRunnable);
    }

    @VisibleForTesting
    Runnable stateChangeRunnable = () -> locationListener.onDriverLocationStatusChange(state);

    /**
     * Called both on connection status and on every received location. SUBSCRIBED moves to
     * CONNECTED, ERROR or TIMEOUT moves to RECONNECTED, and other states are left as they are, so
     * a location arriving after a timeout restores RECONNECTED.
     */
    private void handleConnectedState() {
        handler.removeCallbacks(reconnectRunnable);

        switch (state) {
            case SUBSCRIBED:
                // The history request is asynchronous; its result goes through historyCallback
                // into handleLocation.
                requestHistory();
                setState(PubNubProviderState.CONNECTED);
                break;
            case ERROR:
            case TIMEOUT:
                setState(PubNubProviderState.RECONNECTED);
                break;
        }
    }

    private void requestHistory() {
        pubNub.history()
                .channel(channel)
                .count(20) // How many items to return.
                .async(historyCallback);// Async callback for result
    }

    private void handleConnectionError() {
        // Cancelling the driver timeout keeps a later TIMEOUT from overwriting ERROR. Removing any
        // pending reconnect first means repeated errors restart the 5 s delay instead of stacking
        // reconnects.
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(reconnectRunnable);
        handler.postDelayed(reconnectRunnable, RECONNECT_DELAY_MILLIS);
        setState(PubNubProviderState.ERROR);
    }

    /**
     * Steps run in order: record the timestamp, update connection state, arm the timeout, then
     * notify the position. For history entries the delay is the remaining time: a location 90 s
     * old gives 30 s, and one 130 s old gives the 2 s retry.
     */
    private void handleLocation(DriverLocation driverLocation, boolean isPush) {
        updateLastLocationTime(driverLocation);
        handleConnectedState();

        try {
            // A parse failure here returns before the position is notified, while
            // updateLastLocationTime has already logged its own failure and kept the previous
            // timestamp.
            long timeStamp = Dates.preciseDateToCalendar(driverLocation.getLocationTimeStamp()).getTime().getTime();
            long now = timeProvider.currentTimeMillis();
            long timeSinceLocationMillis = now - timeStamp;

            Logger.d(LOG_TAG, "timeStamp " + timeStamp + " now " + now + " timeSinceLocationMillis " + timeSinceLocationMillis);

            if (isPush) {
                scheduleTimeout(DRIVER_TIMEOUT_MILLIS);
            } else if (timeSinceLocationMillis < (DRIVER_TIMEOUT_MILLIS)) {
                scheduleTimeout(DRIVER_TIMEOUT_MILLIS - timeSinceLocationMillis);
            } else {
                scheduleTimeout(LOCATION_RETRY_MILLIS);
            }
        } catch (ParseException e) {
            Logger.e(LOG_TAG, e);
            return;
        }

        // A message without an order location still refreshes state and timers, but nothing is
        // sent to the listener.
        Location orderLocation = driverLocation.getOrderLocation();
        if (orderLocation != null) {
            notifyOrderLocation(orderLocation);
        } else {
            crashLogger.logException("Driver location was null. Order tracking button wasn't shown.");
        }
    }

    private void notifyOrderLocation(@NonNull Location orderLocation) {
        // Posting moves the listener call off the PubNub thread onto the handler's thread.
        handler.post(() -> locationListener.onNewLocation(new LatLng(orderLocation.getLatitude(), orderLocation.getLongitude())));
    }

    private void scheduleTimeout(long when) {
        // Timeouts are skipped until the order is on its way and while unsubscribed. Otherwise any
        // pending timeout is replaced, not added to.
        if (!isOrderOnItsWay || state == PubNubProviderState.UNSUBSCRIBED) {
            return;
        }
        Logger.d(LOG_TAG, "Scheduling Driver Timeout in:" + when);
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, when);
    }

    private void updateLastLocationTime(DriverLocation driverLocation) {
        try {
            lastLocationTimeMillis = Dates.preciseDateToCalendar(driverLocation.getLocationTimeStamp()).getTime().getTime();
        } catch (Exception ex) {
            Logger.e(LOG_TAG, ex);
        }
    }

    private PNCallback<PNHistoryResult> historyCallback = new PNCallback<PNHistoryResult>() {
        @Override
        public void onResponse(@Nullable PNHistoryResult result, PNStatus status) {

            Logger.d(LOG_TAG, "getHistory onResponse");
            // When the result is missing, the status throwable is logged if present, otherwise the
            // status text; no location is handled.
            if (result == null) {
                if (status != null) {
                    if (status.getErrorData() != null && status.getErrorData().getThrowable() != null) {
                        crashLogger.logHandledException(status.getErrorData().getThrowable());
                    } else {
                        crashLogger.logHandledException(new IllegalStateException(status.toString()));
                    }
                } else {
                    crashLogger.logHandledException(new IllegalStateException("No result & No Callback !"));
                }

                return;
            }

            DriverLocation driverLocation = parseLatestLocation(result);
            if (driverLocation != null) {
                handleLocation(driverLocation, false);
            }
        }
    };

    @WorkerThread
    private DriverLocation parseLatestLocation(PNHistoryResult result) {
        DriverLocation driverLocation = null;
        // Iterates over the entire history and keeps the last valid location in it
        for (final PNHistoryItemResult pnHistoryItemResult : result.getMessages()) {
            final JsonElement entry = pnHistoryItemResult.getEntry();
            DriverLocation loc = gson.fromJson(entry, DriverLocation.class);
            if (loc != null && loc.isCorrectType()) {
                Logger.d(LOG_TAG, loc.toString());
                driverLocation = loc;
            }
        }
        return driverLocation;
    }

    /**
     * Other PubNub event kinds are not used for driver tracking and are ignored.
     */
    @Override
    public void presence(final PubNub pubNub, final PNPresenceEventResult presence) {
        // NOP
    }

    @Override
    public void signal(final PubNub pubNub, final PNSignalResult signal) {
        // NOP
    }

    @Override
    public void uuid(final PubNub pubNub, final PNUUIDMetadataResult uuid) {
        // NOP
    }

    @Override
    public void channel(final PubNub pubNub, final PNChannelMetadataResult channel) {
        // NOP
    }

    @Override
    public void membership(final PubNub pubNub, final PNMembershipResult membership) {
        // NOP
    }

    @Override
    public void messageAction(final PubNub pubNub, final PNMessageActionResult messageAction) {
        // NOP
    }

    @Override
    public void file(final PubNub pubNub, final PNFileEventResult file) {
        // NOP
    }
}
