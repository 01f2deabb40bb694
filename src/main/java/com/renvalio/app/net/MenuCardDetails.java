/*
 * Setter-only holder for a menu card's details: ids, description, ServiceType, type, working and
 * delivery time text, a list of delivery areas, a default area and a branded-delivery flag.
 */
package com.renvalio.app.net;

import java.util.List;

public class MenuCardDetails {

    private int menuCardId;
    private int restaurantId;
    private String description;
    private ServiceType serviceType;
    private String type;
    private String workingTime;
    private String deliveryTimeInfo;
    /**
     * defaultDeliveryArea is a separate reference, and nothing here requires it to be one of the
     * deliveryAreas entries.
     */
    private List<DeliveryArea> deliveryAreas;
    private DeliveryArea defaultDeliveryArea;
    /**
     * isBrandedDelivery stays false, and both ids stay 0, until set.
     */
    private boolean isBrandedDelivery;

    public void setMenuCardId(int menuCardId) {
        this.menuCardId = menuCardId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public void setDeliveryTimeInfo(String deliveryTimeInfo) {
        this.deliveryTimeInfo = deliveryTimeInfo;
    }

    /**
     * Stores the given list as is, so a null list stays null.
     */
    public void setDeliveryAreas(List<DeliveryArea> deliveryAreas) {
        this.deliveryAreas = deliveryAreas;
    }

    public void setDefaultDeliveryArea(DeliveryArea defaultDeliveryArea) {
        this.defaultDeliveryArea = defaultDeliveryArea;
    }

    public void setIsBrandedDelivery(boolean isBrandedDelivery) {
        this.isBrandedDelivery = isBrandedDelivery;
    }
}
