/*
 * Setter-only holder for one menu product: id, price, names and description, type id, menu number,
 * a string offer, optional and required accessories, meal parts, tags, and three flags for
 * previous order, favourite and offline.
 */
package com.renvalio.app.net;

import java.util.List;

public class FullMenuProduct {

    private int productId;
    /**
     * price is a double, stored as given; nothing here checks its sign.
     */
    private double price;
    private String name;
    private String description;
    private String synonym;
    private int productTypeId;
    private boolean requireOtherProducts;
    private String menuNumber;
    /**
     * offer is a plain string here, unlike the SpecialOffer object that Deal and
     * FullMenuProductCategory hold.
     */
    private String offer;
    private List<FullMenuProductAccessory> optionalAccessories;
    private List<FullMenuProductAccessory> requiredAccessories;
    /**
     * mealParts lists FullMenuMealPart entries, each with its own optional and required accessory
     * lists beside the product's.
     */
    private List<FullMenuMealPart> mealParts;
    private List<ProductTag> tags;
    /**
     * All three flags default to false until their setters run.
     */
    private boolean previouslyOrdered;
    private boolean isFavourite;
    private boolean isOffline;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setRequireOtherProducts(boolean requireOtherProducts) {
        this.requireOtherProducts = requireOtherProducts;
    }

    public void setMenuNumber(String menuNumber) {
        this.menuNumber = menuNumber;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setOptionalAccessories(List<FullMenuProductAccessory> optionalAccessories) {
        this.optionalAccessories = optionalAccessories;
    }

    public void setRequiredAccessories(List<FullMenuProductAccessory> requiredAccessories) {
        this.requiredAccessories = requiredAccessories;
    }

    /**
     * Keeps the list reference as given, not a copy.
     */
    public void setMealParts(List<FullMenuMealPart> mealParts) {
        this.mealParts = mealParts;
    }

    public void setTags(List<ProductTag> tags) {
        this.tags = tags;
    }

    public void setPreviouslyOrdered(boolean previouslyOrdered) {
        this.previouslyOrdered = previouslyOrdered;
    }

    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }
}
