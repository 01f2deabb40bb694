/*
 * Presenter for the driver map that listens to two PubNub providers: driver positions move the
 * driver pin and change its banners, and order status messages make the view reload the status,
 * whose result comes back through observeOrderStatus. The providers are set up in
 * startPubNubProviders, unsubscribed in stopPubNubProviders and released in
 * destroyPubNubProviders; the status provider is touched only when its flag is on.
 * isOrderDelivered is the only mutable state: once a complete status sets it, the providers are
 * stopped and stay stopped, and driver callbacks are ignored.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.drivermap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.error.model.BoomResult;
import com.renvalio.error.model.ResponseWithHeaders;
import com.renvalio.logging.CrashLogger;
import com.renvalio.orders.config.CountryOrdersConfig;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationListener;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.PubNubProviderState;
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusListener;
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusProvider;
import com.renvalio.orders.utils.MapIconUtility;
import com.renvalio.orders.utils.OrderStatusUtils;
import app.order.Status;
import com.renvalio.ordersapi.paging.OrderCause;

import kotlin.Pair;

/**
 * Drives the driver map: pins the restaurant and the customer once the map is ready, moves the
 * driver pin as PubNub reports positions, and reloads the order status when PubNub says it changed.
 * A delivered order removes the driver and shows the delivered banner.
 */
public class OrderTrackingPresenter implements DriverLocationListener, PubNubOrderStatusListener {

    private final OrderTrackingView view;
    private final String orderId;
    @Nullable private final LatLng restaurantLatLng;
    @Nullable private final LatLng customerLatLng;
    /**
     * Each name and key pair goes straight to one provider: tracking to the driver location
     * provider, notifications to the order status provider.
     */
    private final String trackingChannelName;
    private final String trackingChannelKey;
    private final String notificationsChannelName;
    private final String notificationsChannelKey;
    private final DriverLocationProvider driverLocationProvider;
    private final PubNubOrderStatusProvider pubNubOrderStatusProvider;
    private final EventLogger eventLogger;
    private final CrashLogger crashLogger;
    private final CountryOrdersConfig countryOrdersConfig;
    private final MapIconUtility mapIconUtility;
    /**
     * When false, the status provider is never initialised, subscribed, unsubscribed or destroyed.
     */
    private final boolean isPubNubOrderStatusEnabled;
    /**
     * Gates only the countdown update for a status that is not complete; new positions still mark
     * the driver active without it.
     */
    private final boolean isCountdownTimerEnabled;

    /**
     * Set once a complete status arrives and never cleared, so a later start does nothing and
     * driver callbacks are dropped.
     */
    private boolean isOrderDelivered = false;

    public OrderTrackingPresenter(OrderTrackingView view,
                                  String orderId,
                                  @Nullable LatLng restaurantLatLng,
                                  @Nullable LatLng customerLatLng,
                                  String trackingChannelName,
                                  String trackingChannelKey,
                                  String notificationsChannelName,
                                  String notificationsChannelKey,
                                  DriverLocationProvider driverLocationProvider,
                                  PubNubOrderStatusProvider pubNubOrderStatusProvider,
                                  EventLogger eventLogger,
                                  CrashLogger crashLogger,
                                  CountryOrdersConfig countryOrdersConfig,
                                  MapIconUtility mapIconUtility,
                                  boolean isPubNubOrderStatusEnabled,
                                  boolean isCountdownTimerEnabled) {
        this.view = view;
        this.orderId = orderId;
        this.restaurantLatLng = restaurantLatLng;
        this.customerLatLng = customerLatLng;
        this.trackingChannelName = trackingChannelName;
        this.trackingChannelKey = trackingChannelKey;
        this.notificationsChannelName = notificationsChannelName;
        this.notificationsChannelKey = notificationsChannelKey;
        this.driverLocationProvider = driverLocationProvider;
        this.pubNubOrderStatusProvider = pubNubOrderStatusProvider;
        this.eventLogger = eventLogger;
        this.crashLogger = crashLogger;
        this.countryOrdersConfig = countryOrdersConfig;
        this.mapIconUtility = mapIconUtility;
        this.isPubNubOrderStatusEnabled = isPubNubOrderStatusEnabled;
        this.isCountdownTimerEnabled = isCountdownTimerEnabled;
    }

    /**
     * The camera centres on the customer, or on the restaurant when the customer's position is
     * unknown.
     */
    public void onMapReady() {
        if (restaurantLatLng != null) {
            view.setRestaurantLocation(restaurantLatLng);
        }
        if (customerLatLng != null) {
            view.setCustomerLocation(customerLatLng);
        }
        // With both positions unknown, no pin is set and the camera does not move, but the content
        // is still shown.
        LatLng target = customerLatLng != null ? customerLatLng : restaurantLatLng;
        if (target != null) {
            view.setCamera(target);
        }
        view.showContent();
    }

    public void startPubNubProviders() {
        // A delivered order keeps its providers stopped, even when the host starts them again.
        if (isOrderDelivered) {
            return;
        }
        // The provider gets its channel name and key before this presenter subscribes as its
        // listener.
        driverLocationProvider.initialize(trackingChannelName, trackingChannelKey);
        driverLocationProvider.subscribe(this);
        if (isPubNubOrderStatusEnabled) {
            // Unlike the location provider, the status provider is also given the order id.
            pubNubOrderStatusProvider.initPubNubOrderStatusUpdates(notificationsChannelName, notificationsChannelKey, orderId);
            pubNubOrderStatusProvider.subscribe(this);
        }
    }

    public void stopPubNubProviders() {
        // Runs regardless of the delivered flag, which is why onOrderStatus can use it to stop
        // tracking.
        driverLocationProvider.unsubscribe();
        if (isPubNubOrderStatusEnabled) {
            pubNubOrderStatusProvider.unsubscribe();
        }
    }

    public void destroyPubNubProviders() {
        driverLocationProvider.destroy();
        if (isPubNubOrderStatusEnabled) {
            pubNubOrderStatusProvider.destroy();
        }
    }

    /**
     * A failed reload only shows the error screen when nothing is on the map yet; otherwise the
     * map keeps its last state.
     */
    public void observeOrderStatus(@Nullable BoomResult<ResponseWithHeaders<Status>, OrderCause> result) {
        // A null result matches neither branch and is ignored, as is any other BoomResult subtype.
        if (result instanceof BoomResult.Success) {
            ResponseWithHeaders<Status> response = ((BoomResult.Success<ResponseWithHeaders<Status>>) result).getValue();
            onOrderStatus(response.getData());
        } else if (result instanceof BoomResult.Error) {
            // Every failure is logged, whether or not the error screen is shown.
            crashLogger.logException("Order status could not be loaded on the driver map");
            if (!view.isMapReady()) {
                view.showError();
            }
        }
    }

    private void onOrderStatus(@NonNull Status status) {
        // The flag is set first so that later position and connection callbacks are dropped from
        // this point on.
        if (OrderStatusUtils.isComplete(status.getStatusInfo().getStatus())) {
            isOrderDelivered = true;
            stopPubNubProviders();
            view.removeDriverLocationOnOrderDelivered();
            view.showOrderDeliveredBanner();
            logDriverTrackingEvent("order_delivered");
        } else if (isCountdownTimerEnabled) {
            // The true flag, the status info and its timestamp give a pair whose two values are
            // passed on unchanged to set the driver pin's countdown.
            Pair<Integer, Integer> countDownTimerData =
                    mapIconUtility.getCountDownTimerData(true, status.getStatusInfo(), status.getTimestamp());
            view.setDriverLocationActive(countDownTimerData.getFirst(), countDownTimerData.getSecond());
        }
    }

    @Override
    public void onNewLocation(@Nullable LatLng latLng) {
        // A null position is skipped, so the pin stays where it last was.
        if (latLng == null || isOrderDelivered) {
            return;
        }
        // A new position clears any connectivity or timeout banner and marks the driver active
        // again after ERROR or TIMEOUT made it inactive.
        view.hideStatusBanner();
        view.setDriverLocation(latLng);
        view.setDriverLocationActive();
    }

    @Override
    public void onDriverLocationStatusChange(@NonNull PubNubProviderState state) {
        if (isOrderDelivered) {
            return;
        }
        // RECONNECTED only hides the banner; the driver stays inactive until the next position
        // arrives. ERROR is logged as the user's connection lost and TIMEOUT as the driver's.
        switch (state) {
            case RECONNECTED:
                view.hideStatusBanner();
                logDriverTrackingEvent("driver_or_user_reconnected");
                break;
            case ERROR:
                view.showConnectivityStatusBanner();
                view.setDriverLocationInactive();
                logDriverTrackingEvent("error_user_connection_lost");
                break;
            case TIMEOUT:
                view.showTimeoutStatusBanner();
                view.setDriverLocationInactive();
                logDriverTrackingEvent("error_driver_connection_lost");
                break;
            default:
                // Other states leave the map as it is
                break;
        }
    }

    @Override
    public void onPubNubOrderStatusReceived() {
        // The message itself is not read; the view is only asked to reload the status.
        view.refreshStatus();
    }

    /**
     * Reconnecting reloads the status, since a change may have been missed while disconnected.
     */
    @Override
    public void onPNOrderStatusStateChanged(@NonNull PubNubProviderState newState) {
        if (newState == PubNubProviderState.RECONNECTED) {
            view.refreshStatus();
        }
    }

    /**
     * Every driver map event shares the engagement category and driver_tracking_map action; only
     * eventExtra varies, e.g. order_delivered.
     */
    private void logDriverTrackingEvent(String extraValue) {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "driver_tracking_map")
                .addData("eventExtra", extraValue)
                .build());
    }
}
