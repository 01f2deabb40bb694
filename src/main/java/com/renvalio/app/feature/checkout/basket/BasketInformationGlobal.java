package com.renvalio.app.feature.checkout.basket;

import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.dispatcher.CheckoutDispatcher;

/**
 * Basket information handed over by the dispatcher; the basket id falls back to the cached one when
 * the dispatcher gave none.
 */
public class BasketInformationGlobal implements BasketInformationCompat {

    private final CheckoutDispatcher.DispatcherData params;
    private final BasketCache basketCache;

    public BasketInformationGlobal(CheckoutDispatcher.DispatcherData params, BasketCache basketCache) {
        this.params = params;
        this.basketCache = basketCache;
    }

    @Override
    public String getBasketId() {
        String basketId = params.getBasketId();
        return basketId != null ? basketId : basketCache.getBasketMetaData().getBasketId();
    }

    /**
     * The record id is the basket id read as a number; a basket id that is not a number throws
     * NumberFormatException.
     */
    @Override
    public long getBasketRecordId() {
        return Long.parseLong(getBasketId());
    }

    @Override
    public long getBasketRestaurantId() {
        return params.getBasketRestaurantId();
    }

    @Override
    public double getBasketTotal() {
        return params.getBasketTotal();
    }

    @Override
    public String getRestaurantName() {
        return params.getRestaurantName();
    }

    @Override
    public boolean isBasketForDelivery() {
        return params.isBasketForDelivery();
    }
}
