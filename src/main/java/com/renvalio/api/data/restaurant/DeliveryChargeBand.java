package com.renvalio.api.data.restaurant;

import com.google.gson.annotations.SerializedName;

/**
 * One band of a restaurant's delivery charges: the charge at or above the basket threshold,
 * and the charge below it. DeliveryChargeBelowThreshold is null when no order below the threshold
 * is taken.
 */
public class DeliveryChargeBand {

    @SerializedName("BasketThresholdPrice")
    private double basketThresholdPrice;
    @SerializedName("DeliveryCharge")
    private double deliveryCharge;
    @SerializedName("DeliveryChargeBelowThreshold")
    private Double deliveryChargeBelowThreshold;

    public double getBasketThresholdPrice() {
        return basketThresholdPrice;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public Double getDeliveryChargeBelowThreshold() {
        return deliveryChargeBelowThreshold;
    }
}
