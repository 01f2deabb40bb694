/*
 * Mutable holder for one delivery area: a city, a post code and four cost and threshold amounts,
 * each set through its own setter and never read here.
 */
package com.renvalio.app.net;

public class DeliveryArea {

    private String cityName;
    private String postCode;
    /**
     * The four amounts are plain doubles: unset ones stay 0.0, and no setter checks their sign or
     * their order relative to one another.
     */
    private double deliveryCostAboveThreshold;
    private double deliveryCostBelowThreshold;
    private double deliveryThresholdOrderAmount;
    private double deliveryTurningPoint;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setDeliveryCostAboveThreshold(double deliveryCostAboveThreshold) {
        this.deliveryCostAboveThreshold = deliveryCostAboveThreshold;
    }

    public void setDeliveryCostBelowThreshold(double deliveryCostBelowThreshold) {
        this.deliveryCostBelowThreshold = deliveryCostBelowThreshold;
    }

    public void setDeliveryThresholdOrderAmount(double deliveryThresholdOrderAmount) {
        this.deliveryThresholdOrderAmount = deliveryThresholdOrderAmount;
    }

    public void setDeliveryTurningPoint(double deliveryTurningPoint) {
        this.deliveryTurningPoint = deliveryTurningPoint;
    }
}
