/*
 * One deal of a restaurant as read by Gson: its text, a fixed and a percent discount, the basket
 * price it needs, the restaurant it belongs to, and its discount type.
 */
package com.renvalio.api.data.restaurant;

import com.google.gson.annotations.SerializedName;

/**
 * One deal of a restaurant. Offer names the kind of offer; it may be missing.
 */
public class Deal {

    @SerializedName("Description")
    private String description;
    /**
     * Both discounts are primitives, so an absent key reads as 0. Which discount applies is not
     * decided here; getDiscountType returns the type string as sent.
     */
    @SerializedName("DiscountFixed")
    private double discountFixed;
    @SerializedName("DiscountPercent")
    private double discountPercent;
    @SerializedName("QualifyingPrice")
    private double qualifyingPrice;
    @SerializedName("RestaurantId")
    private int restaurantId;
    @SerializedName("Offer")
    private String offer;
    @SerializedName("DiscountType")
    private String discountType;

    public String getDescription() {
        return description;
    }

    public double getDiscountFixed() {
        return discountFixed;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public double getQualifyingPrice() {
        return qualifyingPrice;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public String getOffer() {
        return offer;
    }

    public String getDiscountType() {
        return discountType;
    }
}
