/*
 * Read-only Gson model whose SerializedName keys map the JSON fields Id, MenuId, ServiceType and
 * ZipCode onto private fields, exposed only by getters.
 */
package com.renvalio.app.net;

import com.google.gson.annotations.SerializedName;

/**
 * The basket a reorder fills.
 */
public class Basket {

    @SerializedName("Id")
    private String id;

    /**
     * A primitive long, so an absent MenuId reads as 0.
     */
    @SerializedName("MenuId")
    private long menuId;

    @SerializedName("ServiceType")
    private ServiceType serviceType;

    @SerializedName("ZipCode")
    private String zipCode;

    public String getId() {
        return id;
    }

    public long getMenuId() {
        return menuId;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getZipCode() {
        return zipCode;
    }
}
