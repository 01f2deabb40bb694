package com.renvalio.app.feature.checkout;

import android.os.Bundle;

import com.renvalio.app.mvp.BasePresenter;

/**
 * Opens the first checkout step, customer details, once; the fragment back stack keeps the step
 * shown from then on, across recreation too.
 */
public class NativeCheckoutPresenter extends BasePresenter<NativeCheckoutView> {

    private static final String KEY_CUSTOMER_DETAILS_SHOWN = "NativeCheckoutPresenter.KeyCustomerDetailsShown";

    private boolean customerDetailsShown;

    @Override
    public Bundle getState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_CUSTOMER_DETAILS_SHOWN, customerDetailsShown);
        return bundle;
    }

    @Override
    public void restoreState(Bundle state) {
        if (null != state) {
            customerDetailsShown = state.getBoolean(KEY_CUSTOMER_DETAILS_SHOWN);
        }
    }

    @Override
    public void resume() {
        if (!customerDetailsShown) {
            getView().showCustomerDetailsScreen();
            customerDetailsShown = true;
        }
    }
}
