/*
 * An extra for a product or meal part: its id, name, its own price and the group id it belongs to,
 * as read by Gson.
 */
package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;

public class ProductAccessory {

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Price")
    private double price;
    @SerializedName("GroupId")
    private int groupId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getGroupId() {
        return groupId;
    }
}
