/*
 * Details of one menu card of a restaurant: its service type, its working and delivery time texts,
 * and its delivery areas plus a separate default area. Gson reads them all and the getters return
 * them as stored.
 */
package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MenuCardDetails {

    @SerializedName("MenuCardId")
    private int menuCardId;
    @SerializedName("RestaurantId")
    private int restaurantId;
    @SerializedName("Description")
    private String description;
    /**
     * An object wrapping the API value, not a plain string, so callers read
     * getServiceType().getValue() and must allow for a null ServiceType.
     */
    @SerializedName("ServiceType")
    private ServiceType serviceType;
    @SerializedName("Type")
    private String type;
    @SerializedName("WorkingTime")
    private String workingTime;
    @SerializedName("DeliveryTimeInfo")
    private String deliveryTimeInfo;
    @SerializedName("DeliveryAreas")
    private List<DeliveryArea> deliveryAreas;
    /**
     * Read from its own key, apart from DeliveryAreas; null when absent.
     */
    @SerializedName("DefaultDeliveryArea")
    private DeliveryArea defaultDeliveryArea;
    @SerializedName("IsBrandedDelivery")
    private boolean brandedDelivery;

    /**
     * Both ids read 0 when their keys are absent.
     */
    public int getMenuCardId() {
        return menuCardId;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public String getDescription() {
        return description;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getType() {
        return type;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public String getDeliveryTimeInfo() {
        return deliveryTimeInfo;
    }

    public List<DeliveryArea> getDeliveryAreas() {
        return deliveryAreas;
    }

    public DeliveryArea getDefaultDeliveryArea() {
        return defaultDeliveryArea;
    }

    public boolean isBrandedDelivery() {
        return brandedDelivery;
    }
}
