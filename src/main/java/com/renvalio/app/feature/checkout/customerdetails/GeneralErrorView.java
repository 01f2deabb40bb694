package com.renvalio.app.feature.checkout.customerdetails;

/**
 * The errors any screen of the checkout flow shows when a call fails: no network, no longer
 * authorised, or anything else.
 */
public interface GeneralErrorView {

    void showNetworkError();

    void showUnauthorizedError();

    void showUnknownError();
}
