/*
 * Menu category read by Gson: its id, name and text, an offer for the whole category, and its
 * numbered MenuItem entries, each holding its Product variants.
 */
package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Category {

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("Offer")
    private SpecialOffer offer;
    @SerializedName("MenuItems")
    private List<MenuItem> menuItems;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public SpecialOffer getOffer() {
        return offer;
    }

    /**
     * Returns the stored list, not a copy, or null when the MenuItems key is absent.
     */
    public List<MenuItem> getMenuItems() {
        return menuItems;
    }
}
