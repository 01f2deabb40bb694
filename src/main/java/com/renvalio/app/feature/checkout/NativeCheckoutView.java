package com.renvalio.app.feature.checkout;

/**
 * The checkout host: it shows the customer details step and gives its fragments the navigation
 * between the checkout steps.
 */
public interface NativeCheckoutView {

    NativeCheckoutActivity.CheckoutNavigation getNavigation();

    void showCustomerDetailsScreen();
}
