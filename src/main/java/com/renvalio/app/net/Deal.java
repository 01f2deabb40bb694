/*
 * Mutable holder for a deal, filled field by field through setters; it exposes no getters.
 */
package com.renvalio.app.net;

public class Deal {

    private String description;
    /**
     * Both discount amounts are doubles that stay 0.0 until set, and discountType is a free string
     * with no check against them.
     */
    private double discountFixed;
    private double discountPercent;
    private double qualifyingPrice;
    /**
     * restaurantId is an int, so an unset value is 0.
     */
    private int restaurantId;
    private SpecialOffer offer;
    private String discountType;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountFixed(double discountFixed) {
        this.discountFixed = discountFixed;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setQualifyingPrice(double qualifyingPrice) {
        this.qualifyingPrice = qualifyingPrice;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setOffer(SpecialOffer offer) {
        this.offer = offer;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
}
