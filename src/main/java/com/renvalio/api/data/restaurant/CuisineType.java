/*
 * One cuisine of a restaurant: its id, display name, an SEO name, and a flag marking it as a top
 * cuisine, all read by Gson.
 */
package com.renvalio.api.data.restaurant;

import com.google.gson.annotations.SerializedName;

public class CuisineType {

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("SeoName")
    private String seoName;
    @SerializedName("IsTopCuisine")
    private boolean isTopCuisine;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeoName() {
        return seoName;
    }

    /**
     * An absent IsTopCuisine key reads as false.
     */
    public boolean getIsTopCuisine() {
        return isTopCuisine;
    }
}
