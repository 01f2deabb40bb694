package com.renvalio.app.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The basket a reorder made, and the ids of the order's products the restaurant no longer sells.
 */
public class ReorderResult {

    @SerializedName("Basket")
    private Basket basket;

    @SerializedName("UnavailableProductIds")
    private List<Long> unavailableProductIds;

    public Basket getBasket() {
        return basket;
    }

    public List<Long> getUnavailableProductIds() {
        return unavailableProductIds;
    }
}
