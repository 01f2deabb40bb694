/*
 * Supplies the checkout's BasketInformationCompat to dependency injection by passing the injected
 * Activity and BasketCache to a new BasketInformationFactory.
 */
package com.renvalio.app.feature.checkout;

import android.app.Activity;

import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.app.feature.checkout.basket.BasketInformationFactory;
import com.renvalio.basketapi.repository.BasketCache;

import dagger.Provides;

@dagger.Module
public class BasketInformationModule {
    @Provides
    public BasketInformationCompat provideBasketInformationAbstraction(Activity activity, BasketCache basketCache){
        // A new factory is built on every call, and nothing is cached here.
        return new BasketInformationFactory().getBasketInformation(activity, basketCache);
    }
}
