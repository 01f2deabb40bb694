/*
 * Builds the checkout's basket abstraction by reading the dispatcher parameters parcelled into the
 * launching activity's intent extras under a fixed key, then pairing them with the basket cache.
 */
package com.renvalio.app.feature.checkout.basket;

import android.app.Activity;
import android.os.Bundle;

import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.dispatcher.CheckoutDispatcher;

public class BasketInformationFactory {

    public BasketInformationCompat getBasketInformation(Activity activity, BasketCache basketCache) {
        Bundle extras = activity.getIntent().getExtras();
        CheckoutDispatcher.DispatcherData params = (CheckoutDispatcher.DispatcherData) extras.getParcelable("EXTRA_DISPATCHER_PARAMS");
        return new BasketInformationGlobal(params, basketCache);
    }
}
