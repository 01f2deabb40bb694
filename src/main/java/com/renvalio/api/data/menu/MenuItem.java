package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One numbered entry of a category; its products are the entry's sizes or variants.
 */
public class MenuItem {

    @SerializedName("MenuNumber")
    private String menuNumber;
    @SerializedName("Name")
    private String name;
    @SerializedName("Products")
    private List<Product> products;

    public String getMenuNumber() {
        return menuNumber;
    }

    public String getName() {
        return name;
    }

    public List<Product> getProducts() {
        return products;
    }
}
