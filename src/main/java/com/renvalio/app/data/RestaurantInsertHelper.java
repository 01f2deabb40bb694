package com.renvalio.app.data;

import android.content.res.Resources;

import com.renvalio.app.data.util.DealFormatter;

/**
 * Writes restaurants into RenvaLioContract.Restaurants, with their deals worded by the
 * DealFormatter.
 */
public class RestaurantInsertHelper {

    private final Resources resources;
    private final DealFormatter dealFormatter;

    public RestaurantInsertHelper(Resources resources, DealFormatter dealFormatter) {
        this.resources = resources;
        this.dealFormatter = dealFormatter;
    }
}
