/*
 * Interface a presenter calls to drive the driver map screen. It switches between loading, content
 * and error, places the restaurant, customer and driver markers, and moves the camera. It also
 * shows or hides the connectivity, timeout and delivered banners.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.drivermap;

import androidx.annotation.StringRes;

import com.google.android.gms.maps.model.LatLng;

/**
 * The driver map screen as OrderTrackingPresenter drives it.
 */
public interface OrderTrackingView {

    boolean isMapReady();

    void showLoading();

    void showContent();

    void showError();

    void setCamera(LatLng target);

    void setRestaurantLocation(LatLng latLng);

    void setCustomerLocation(LatLng latLng);

    void setDriverLocation(LatLng latLng);

    void setDriverLocationActive();

    /**
     * Active driver state that also carries the ETA in minutes and a string resource id for the
     * nearby text.
     */
    void setDriverLocationActive(int etaMins, @StringRes int nearbyText);

    void setDriverLocationInactive();

    void removeDriverLocationOnOrderDelivered();

    void refreshStatus();

    void hideStatusBanner();

    void showConnectivityStatusBanner();

    void showTimeoutStatusBanner();

    void showOrderDeliveredBanner();
}
