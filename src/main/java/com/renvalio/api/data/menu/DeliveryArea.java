/*
 * One city and post code a menu card delivers to, with its delivery costs above and below an order
 * amount threshold. Gson reads the values and the getters only return them.
 */
package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;

public class DeliveryArea {

    @SerializedName("CityName")
    private String cityName;
    @SerializedName("PostCode")
    private String postCode;
    @SerializedName("DeliveryCostAboveThreshold")
    private double deliveryCostAboveThreshold;
    @SerializedName("DeliveryCostBelowThreshold")
    private double deliveryCostBelowThreshold;
    @SerializedName("DeliveryThresholdOrderAmount")
    private double deliveryThresholdOrderAmount;
    @SerializedName("DeliveryTurningPoint")
    private double deliveryTurningPoint;

    public String getCityName() {
        return cityName;
    }

    public String getPostCode() {
        return postCode;
    }

    /**
     * Choosing between this cost and the below-threshold cost is left to the caller. Any absent
     * key reads as 0.
     */
    public double getDeliveryCostAboveThreshold() {
        return deliveryCostAboveThreshold;
    }

    public double getDeliveryCostBelowThreshold() {
        return deliveryCostBelowThreshold;
    }

    public double getDeliveryThresholdOrderAmount() {
        return deliveryThresholdOrderAmount;
    }

    public double getDeliveryTurningPoint() {
        return deliveryTurningPoint;
    }
}
