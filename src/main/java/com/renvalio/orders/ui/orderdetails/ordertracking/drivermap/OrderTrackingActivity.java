/*
 * Shows an order's restaurant, customer and driver on a map, with a status banner, and lets an
 * OrderTrackingPresenter drive the screen through the OrderTrackingView callbacks. newIntent packs
 * all launch data into extras, which the private getters read back. onCreate injects dependencies,
 * builds the presenter from those extras and feeds the view model's order-status LiveData into it.
 * Each lifecycle callback is forwarded to the MapView, and the presenter's providers start in
 * onStart, stop in onStop and are destroyed in onDestroy. The marker helpers return null until
 * onMapReady stores the GoogleMap, which is why the presenter can ask isMapReady first.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.drivermap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.Environment;
import com.renvalio.experiment.fullstack.CountdownTimerFeature;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.Logger;
import com.renvalio.orders.R;
import com.renvalio.orders.config.CountryOrdersConfig;
import com.renvalio.orders.di.OrdersLibrary;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider;
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusProvider;
import com.renvalio.orders.ui.pushnotifications.OrderStatusRefreshObserver;
import com.renvalio.orders.ui.pushnotifications.OrderStatusRefreshReceiver;
import com.renvalio.orders.ui.pushnotifications.StatusRefreshListener;
import com.renvalio.orders.utils.MapIconUtility;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.orders.viewmodel.OrderTrackingViewModelFactory;
import com.renvalio.widget.MultiView;

import javax.inject.Inject;

public class OrderTrackingActivity extends AppCompatActivity implements OrderTrackingView, OnMapReadyCallback, StatusRefreshListener {

    /**
     * Tag for the debug logs written by the two marker helpers.
     */
    private static final String TAG = OrderTrackingActivity.class.getCanonicalName();
    /**
     * Each of these keys is prefixed with the class's qualified name. They are written by
     * newIntent and read back by the private getters.
     */
    public  static final String ORDER_ID_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.ORDER_ID";
    public  static final String TRACKING_CHANNEL_NAME_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.TRACKING_CHANNEL_NAME";
    public  static final String TRACKING_CHANNEL_KEY_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.TRACKING_CHANNEL_KEY";
    public  static final String NOTIFICATIONS_CHANNEL_NAME_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.NOTIFICATIONS_CHANNEL_NAME";
    public  static final String NOTIFICATIONS_CHANNEL_KEY_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.NOTIFICATIONS_CHANNEL_KEY";
    /**
     * A missing coordinate key reads back as 0 in getExtraRestaurantLatLng and
     * getExtraCustomerLatLng.
     */
    private static final String RESTAURANT_LAT_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.RESTAURANT_LAT";
    private static final String RESTAURANT_LONG_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.RESTAURANT_LONG";
    private static final String CUSTOMER_LAT_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.CUSTOMER_LAT";
    private static final String CUSTOMER_LONG_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.CUSTOMER_LONG";
    /**
     * A missing ETA or nearby id reads back as -1, which isDriverTrackingEnabled treats as "not
     * supplied".
     */
    private static final String ETA_MINS_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.ETA_MINS_KEY";
    private static final String DRIVER_NEARBY_ID_KEY = "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.DRIVER_NEARBY_ID_KEY";
    /**
     * Unlike the keys above, these two use a short prefix. Their values are stored and read back
     * as Serializable.
     */
    public  static final String COUNTRY_CODE_KEY = "Dispatcher.CountryCode";
    public  static final String ENVIRONMENT_KEY = "Dispatcher.Environment";

    /**
     * Bundle key under which the MapView's own saved state is nested inside the activity's state.
     */
    private static final String MAP_SAVED_STATE = "mapSavedState";

    /**
     * These fields are set by injectDependencies. They stay null until that call, so it has to run
     * before anything in onCreate reads them.
     */
    @Inject DriverLocationProvider mDriverLocationProvider;
    @Inject PubNubOrderStatusProvider mPubNubOrderStatusProvider;
    @Inject EventLogger mEventLogger;
    @Inject CrashLogger mCrashLogger;
    @Inject OrderTrackingViewModelFactory mOrderTrackingViewModelFactory;
    @Inject OrderStatusRefreshReceiver mOrderStatusRefreshReceiver;
    @Inject CountryOrdersConfig mCountryOrdersConfig;
    @Inject MapIconUtility mMapIconUtility;
    @Inject OrdersExperimentFacilitator mOrdersExperimentFacilitator;
    @Inject CountdownTimerFeature mCountdownTimerFeature;

    private Toolbar toolbar;
    /**
     * Must receive every lifecycle callback (create, start, resume, pause, stop, destroy, low
     * memory, save state) or the map stops drawing properly.
     */
    private MapView mapView;
    /**
     * Stays null until onMapReady runs. isMapReady and both marker helpers use this null check.
     */
    private GoogleMap googleMap;
    private MultiView multiView;
    private TextView statusBanner;
    private Marker restaurantMarker;
    private Marker customerMarker;
    /**
     * Null until the first driver position arrives on a ready map. It is set back to null after
     * delivery so that a later position creates a new marker.
     */
    private Marker driverMarker;
    private OrderTrackingViewModel viewModel;

    //region Member fields
    private OrderTrackingPresenter presenter;
    /**
     * Pixel padding read in initMap. updateCameraBounds uses the left value when driver tracking
     * is enabled and the top value otherwise.
     */
    private int topMapPadding;
    private int leftMapPadding;
    //endregion

    //region Factory methods
    public static Intent newIntent(Context context,
                                   @NonNull String orderId,
                                   @NonNull final String trackingChannelName,
                                   @NonNull final String trackingChannelKey,
                                   @Nullable final String notificationsChannelName,
                                   @Nullable final String notificationsChannelKey,
                                   @NonNull Integer etaMins,
                                   @NonNull Integer driverNearbyId,
                                   @Nullable Double restaurantLat,
                                   @Nullable Double restaurantLong,
                                   @Nullable Double customerLat,
                                   @Nullable Double customerLong,
                                   @NonNull CountryCode countryCode,
                                   @NonNull Environment environment) {
        // A null Integer or Double is stored as a null extra. getIntExtra and getDoubleExtra then
        // return their defaults, so a null restaurantLat becomes latitude 0 and a null etaMins
        // becomes -1.
        Intent intent = new Intent(context, OrderTrackingActivity.class);
        intent.putExtra(ORDER_ID_KEY, orderId);
        intent.putExtra(TRACKING_CHANNEL_NAME_KEY, trackingChannelName);
        intent.putExtra(TRACKING_CHANNEL_KEY_KEY, trackingChannelKey);
        intent.putExtra(NOTIFICATIONS_CHANNEL_NAME_KEY, notificationsChannelName);
        intent.putExtra(NOTIFICATIONS_CHANNEL_KEY_KEY, notificationsChannelKey);
        intent.putExtra(ETA_MINS_KEY, etaMins);
        intent.putExtra(DRIVER_NEARBY_ID_KEY, driverNearbyId);
        intent.putExtra(RESTAURANT_LAT_KEY, restaurantLat);
        intent.putExtra(RESTAURANT_LONG_KEY, restaurantLong);
        intent.putExtra(CUSTOMER_LAT_KEY, customerLat);
        intent.putExtra(CUSTOMER_LONG_KEY, customerLong);
        intent.putExtra(COUNTRY_CODE_KEY, countryCode);
        intent.putExtra(ENVIRONMENT_KEY, environment);
        return intent;
    }
    //endregion

    //region Lifecycle overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Comes first because logScreenView, initMap and the presenter's constructor all use
        // injected fields.
        injectDependencies();
        setContentView(R.layout.orders_activity_order_tracking);

        logScreenView();
        bindViews();
        setupToolbar();
        // Must follow bindViews because it calls into mapView. It also reads the padding that
        // updateCameraBounds needs.
        initMap(savedInstanceState);

        // The coordinates, channel names and keys, and both feature flags are read only once here.
        // A flag change later in the activity's life does not reach the presenter.
        presenter = new OrderTrackingPresenter(this,
                getOrderId(),
                getExtraRestaurantLatLng(),
                getExtraCustomerLatLng(),
                getTrackingChannelName(),
                getTrackingChannelKey(),
                getNotificationsChannelName(),
                getNotificationsChannelKey(),
                mDriverLocationProvider,
                mPubNubOrderStatusProvider,
                mEventLogger,
                mCrashLogger,
                mCountryOrdersConfig,
                mMapIconUtility,
                mOrdersExperimentFacilitator.isPubNubOrderStatusEnabled(),
                mCountdownTimerFeature.isFeatureEnabled());

        // Passing this activity as the LiveData owner ties delivery to the activity's lifecycle,
        // so status updates reach the presenter only while it is started.
        viewModel = ViewModelProviders.of(this, mOrderTrackingViewModelFactory).get(OrderTrackingViewModel.class);
        viewModel.getOrderStatus().observe(this, presenter::observeOrderStatus);

        registerStatusRefreshObserver();
    }

    @Override
    protected void onDestroy() {
        // Logs the close-map engagement event before anything is torn down.
        mEventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "driver_tracking_map")
                .addData("eventExtra", "click_close_map")
                .build());
        // The providers are destroyed before the map, and the icon cache is cleared last because
        // the markers no longer need it.
        presenter.destroyPubNubProviders();
        mapView.onDestroy();
        mMapIconUtility.cleanCache();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        // Forwards low memory to the MapView and also drops cached marker icons, which are rebuilt
        // on demand.
        mapView.onLowMemory();
        mMapIconUtility.cleanCache();
        super.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map first so that isMapReady is true by the time the presenter reacts. Zoom
        // is capped at 18, the raw style is applied, and the map toolbar is hidden.
        this.googleMap = googleMap;
        this.googleMap.setMaxZoomPreference(18f);
        this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.maps_style_json));
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Only now can the presenter place markers, because the helpers return null while
        // googleMap is null.
        presenter.onMapReady();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, shown as a close icon by setupToolbar, behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The MapView is paused before super, which mirrors onResume where it resumes after super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Refreshing on every resume picks up any status change made while the screen was in the
        // background.
        viewModel.refreshOrderStatus(getOrderId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes into its own Bundle, which is nested under MAP_SAVED_STATE and handed
        // back to it in initMap.
        Bundle mapViewSaveState = new Bundle();
        mapView.onSaveInstanceState(mapViewSaveState);
        outState.putBundle(MAP_SAVED_STATE, mapViewSaveState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
        // The providers start on each start to pair with stopPubNubProviders in onStop. The map
        // content is then shown again.
        presenter.startPubNubProviders();
        showContent();
    }

    @Override
    public void onStatusRefresh(String orderId, String status) {
        // orderId must be non-null. Refreshes meant for other orders are ignored.
        if(orderId.equals(getOrderId())) {
            viewModel.refreshOrderStatus(orderId);
        }
    }

    @Override
    protected void onStop() {
        // Providers stop before the MapView, the reverse of the order in onStart.
        presenter.stopPubNubProviders();
        mapView.onStop();
        super.onStop();
    }
    //endregion

    //region {@link OrderTrackingView} overrides
    @Override
    public void hideStatusBanner() {
        // Undoes showBanner, which set the toolbar's elevation to 0 so the banner sat on top.
        statusBanner.setVisibility(View.GONE);
        // Reset the Toolbar's elevation
        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.elevation_app_bar));
    }

    @Override
    public boolean isMapReady() {
        return googleMap != null;
    }

    @Override
    public void refreshStatus() {
        viewModel.refreshOrderStatus(getOrderId());
    }

    @Override
    public void removeDriverLocationOnOrderDelivered() {
        // Acts only on a visible marker. Setting it to null lets a later setDriverLocation create
        // a fresh marker.
        if(driverMarker != null && driverMarker.isVisible()) {
            driverMarker.remove();
            driverMarker = null;
        }
    }

    @Override
    public void setCamera(LatLng target) {
        // Moves instantly to zoom 15, with no animation. googleMap must already be set.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 15f));
    }

    @Override
    public void setCustomerLocation(LatLng latLng) {
        // Empty title, so no title is set. Z-index 2 places the customer pin above the restaurant
        // (1) and below the driver (3).
        customerMarker = addOrUpdateMarker(customerMarker, latLng, "", R.drawable.orders_pin_customer, 2f);
    }

    @Override
    public void setDriverLocation(LatLng latLng) {
        // The helper returns null before the map is ready, leaving driverMarker null. The camera
        // is then refit so both the driver and the customer stay in view.
        driverMarker = addOrUpdateDriverMarker(latLng);
        updateCameraBounds();
    }

    @Override
    public void setDriverLocationActive() {
        // Uses the ETA and nearby id from the launch Intent rather than live values.
        updateDriverMarkerIcon(getEtaMins(), getDriverNearbyId());
    }

    @Override
    public void setDriverLocationInactive() {
        if (driverMarker == null) {
            return;
        }
        // The inactive pin anchors at its bottom-right corner, (1,1), instead of the active anchor
        // (0.96, 0.86).
        driverMarker.setAnchor(1f, 1f);
        driverMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mMapIconUtility.getIcon(R.drawable.orders_pin_driver_inactive, getBaseContext())));
    }

    @Override
    public void setRestaurantLocation(LatLng latLng) {
        restaurantMarker = addOrUpdateMarker(restaurantMarker, latLng, "", R.drawable.orders_pin_restaurant, 1f);
    }

    @Override
    public void showConnectivityStatusBanner() {
        // Each banner passes a text resource plus background and text colors. Error banners use
        // the error palette.
        showBanner(R.string.orders_tracking_connectivity_error, R.color.bg_error, R.color.text_color_error);
    }

    @Override
    public void showContent() {
        // MultiView shows exactly one child, chosen by its view id: the map, error container or
        // progress.
        multiView.setActiveView(R.id.map);
    }

    @Override
    public void showError() {
        multiView.setActiveView(R.id.container_error);
    }

    @Override
    public void showLoading() {
        multiView.setActiveView(R.id.progress);
    }

    @Override
    public void showOrderDeliveredBanner() {
        showBanner(R.string.orders_tracking_order_delivered, R.color.bg_success, R.color.text_color_success);
    }

    @Override
    public void showTimeoutStatusBanner() {
        showBanner(R.string.orders_tracking_timeout_error, R.color.bg_error, R.color.text_color_error);
    }

    @Override
    public void setDriverLocationActive(int etaMins, @StringRes int nearbyText) {
        // Lets the presenter pass a live ETA and nearby-text resource, unlike the no-argument
        // overload that reads the Intent.
        updateDriverMarkerIcon(etaMins, nearbyText);
    }
    //endregion

    //region Helper methods
    private Marker addOrUpdateDriverMarker(final LatLng latLng) {
        // Returns null rather than adding to a missing map. The caller stores that null, so
        // creation is tried again on the next position.
        if (googleMap == null) {
            return null;
        }
        if (driverMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // Anchors near the bottom-right of the icon. Z-index 3 keeps the driver above both
            // other pins.
            markerOptions.anchor(0.96f, 0.86f);
            markerOptions.icon(mMapIconUtility.getActiveDriverIcon(this, getEtaMins(), getDriverNearbyId()));
            markerOptions.zIndex(3);
            Logger.d(TAG, "setALocationMarker addMarker" + latLng.toString());
            return googleMap.addMarker(markerOptions);
        } else {
            Logger.d(TAG, "setALocationMarker " + latLng.toString());
            // An existing marker is moved and the camera pans to it. setDriverLocation then
            // animates again to fit the bounds.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            driverMarker.setPosition(latLng);
        }
        return driverMarker;
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        statusBanner = findViewById(R.id.order_tracking_banner);
        multiView = findViewById(R.id.container_order_tracking_root);
        mapView = findViewById(R.id.map);
    }

    private int getDriverNearbyId() {
        // The default -1 means "not supplied" for isDriverTrackingEnabled.
        return getIntent().getIntExtra(DRIVER_NEARBY_ID_KEY, -1);
    }

    private int getEtaMins() {
        return getIntent().getIntExtra(ETA_MINS_KEY, -1);
    }

    public CountryCode getCountryCode() {
        // Returns null when the extra is absent, because casting null succeeds.
        return (CountryCode) getIntent().getSerializableExtra(COUNTRY_CODE_KEY);
    }

    public Environment getEnvironment() {
        return (Environment) getIntent().getSerializableExtra(ENVIRONMENT_KEY);
    }

    private String getNotificationsChannelKey() {
        return getIntent().getStringExtra(NOTIFICATIONS_CHANNEL_KEY_KEY);
    }

    private String getNotificationsChannelName() {
        return getIntent().getStringExtra(NOTIFICATIONS_CHANNEL_NAME_KEY);
    }

    public LatLng getExtraCustomerLatLng(){
        // Either missing axis becomes 0. For example, a customer latitude with no longitude gives
        // (lat, 0).
        return new LatLng(getIntent().getDoubleExtra(CUSTOMER_LAT_KEY, 0),
                getIntent().getDoubleExtra(CUSTOMER_LONG_KEY ,0));
    }

    public LatLng getExtraRestaurantLatLng() {
        return new LatLng(getIntent().getDoubleExtra(RESTAURANT_LAT_KEY, 0),
                getIntent().getDoubleExtra(RESTAURANT_LONG_KEY ,0));
    }

    private String getOrderId() {
        return getIntent().getStringExtra(ORDER_ID_KEY);
    }

    private String getTrackingChannelKey() {
        return getIntent().getStringExtra(TRACKING_CHANNEL_KEY_KEY);
    }

    private String getTrackingChannelName() {
        return getIntent().getStringExtra(TRACKING_CHANNEL_NAME_KEY);
    }

    private void injectDependencies() {
        // Builds or reuses the orders component for this application and fills every @Inject
        // field.
        OrdersLibrary.install(getApplication(), this).inject(this);
    }

    private boolean isDriverTrackingEnabled() {
        // True when the countdown feature is on and at least one of ETA or nearby id was supplied.
        // For example, with the feature on, ETA -1 and nearby id 5, this is true, so left padding
        // is used.
        return mCountdownTimerFeature.isFeatureEnabled()
                && (getEtaMins() != -1 || getDriverNearbyId() != -1);
    }

    private void logScreenView() {
        mEventLogger.logEvent(TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", "/orders/tracker")
                .build());
    }

    private void updateCameraBounds() {
        // Returns when there is no map or neither marker exists. The restaurant is never included,
        // so with only one marker the bounds collapse to that single point.
        if (googleMap == null || (driverMarker == null && customerMarker == null)) {
            return;
        }
        LatLngBounds.Builder mapPanBounds = new LatLngBounds.Builder();
        if(driverMarker != null) {
            mapPanBounds.include(driverMarker.getPosition());
        }
        if(customerMarker != null) {
            mapPanBounds.include(customerMarker.getPosition());
        }
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(mapPanBounds.build(),
                isDriverTrackingEnabled() ? leftMapPadding : topMapPadding);
        googleMap.animateCamera(cu);
    }

    /**
     * A title is set only when non-empty, an icon only when drawable is nonzero (otherwise the
     * default pin), and a z-index only when it is not negative.
     */
    private Marker addOrUpdateMarker(@Nullable Marker existingMarker, final LatLng latLng, String title, @DrawableRes int drawable, float zIndex) {
        if (googleMap == null) {
            return null;
        }
        if (existingMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.position(latLng);

            if (!TextUtils.isEmpty(title)) {
                options.title(title);
            }

            if (drawable != 0) {
                options.icon(BitmapDescriptorFactory.fromBitmap(mMapIconUtility.getIcon(drawable, getBaseContext())));
            }

            if(zIndex >= 0) {
                options.zIndex(zIndex);
            }

            Logger.d(TAG, "setALocationMarker addMarker" + latLng.toString());
            return googleMap.addMarker(options);
        } else {
            Logger.d(TAG, "setALocationMarker " + latLng.toString());
            // Updating an existing marker pans the camera to its new position as well as moving
            // it.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            existingMarker.setPosition(latLng);
        }
        return existingMarker;
    }

    private void initMap(Bundle savedInstanceState) {
        topMapPadding = getResources().getDimensionPixelSize(R.dimen.top_map_tracking_padding);
        leftMapPadding = getResources().getDimensionPixelSize(R.dimen.left_map_tracking_padding);
        // The nested map state exists only on recreation. A fresh start passes null.
        Bundle mapViewSaveState = savedInstanceState != null
                ? savedInstanceState.getBundle(MAP_SAVED_STATE)
                : null;
        mapView.onCreate(mapViewSaveState);
        // onMapReady is called later, once the map is available.
        mapView.getMapAsync(this);
    }

    private void registerStatusRefreshObserver() {
        // Attaching to the lifecycle means its registration follows the activity. This activity is
        // the StatusRefreshListener whose onStatusRefresh handles the refreshes.
        OrderStatusRefreshObserver orderStatusRefreshObserver = new OrderStatusRefreshObserver(this, mOrderStatusRefreshReceiver, this);
        getLifecycle().addObserver(orderStatusRefreshObserver);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can be null, so the up and close icon is set only when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.iconography_close_active);
        }
    }

    private void showBanner(@StringRes int resId, @ColorRes int backgroundColor, @ColorRes int textColor) {
        statusBanner.setText((resId));
        statusBanner.setBackgroundColor(ContextCompat.getColor(this, backgroundColor));
        statusBanner.setTextColor(ContextCompat.getColor(this, textColor));
        statusBanner.setVisibility(View.VISIBLE);

        // The banner takes the app bar's elevation and the toolbar drops to 0, so the banner draws
        // over the toolbar's shadow.
        final float elevation = getResources().getDimension(R.dimen.elevation_app_bar);
        // Set the Banner's elevation to match the Toolbar
        ViewCompat.setElevation(statusBanner, elevation);
        // Reset the Toolbar's elevation so it will be below the Banner
        ViewCompat.setElevation(toolbar, 0);
    }

    private void updateDriverMarkerIcon(int etaMinutes, @StringRes int nearbyText) {
        // Does nothing until the driver marker exists. The anchor and z-index are restored because
        // setDriverLocationInactive changed the anchor.
        if(driverMarker == null) {
            return;
        }
        driverMarker.setAnchor(0.96f, 0.86f);
        driverMarker.setIcon(mMapIconUtility.getActiveDriverIcon(this, etaMinutes, nearbyText));
        driverMarker.setZIndex(3);
    }
    //endregion
}
