package com.renvalio.app.feature.checkout.basket;

/**
 * What the checkout screens read about the basket being checked out.
 */
public interface BasketInformationCompat {

    String getBasketId();

    long getBasketRecordId();

    long getBasketRestaurantId();

    double getBasketTotal();

    String getRestaurantName();

    boolean isBasketForDelivery();
}
