/*
 * One part of a meal Product, as Gson reads it: the product it stands for, its group ids, its
 * optional and required accessories, and whether it is offline.
 */
package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MealPart {

    @SerializedName("ProductId")
    private int productId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Synonym")
    private String synonym;
    @SerializedName("GroupIds")
    private List<Integer> groupIds;
    @SerializedName("OptionalAccessories")
    private List<ProductAccessory> optionalAccessories;
    @SerializedName("RequiredAccessories")
    private List<ProductAccessory> requiredAccessories;
    @SerializedName("IsOffline")
    private boolean offline;

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getSynonym() {
        return synonym;
    }

    /**
     * Boxed Integers straight from the JSON array; the list is returned as stored and is null when
     * GroupIds is absent.
     */
    public List<Integer> getGroupIds() {
        return groupIds;
    }

    public List<ProductAccessory> getOptionalAccessories() {
        return optionalAccessories;
    }

    public List<ProductAccessory> getRequiredAccessories() {
        return requiredAccessories;
    }

    /**
     * A missing IsOffline key reads as false.
     */
    public boolean isOffline() {
        return offline;
    }
}
