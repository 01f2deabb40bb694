/*
 * One orderable variant of a MenuItem as Gson reads it: price, texts, type id, accessories split
 * into optional and required, meal parts, tags, and flags for previously ordered, favourite and
 * offline. Every getter returns the stored value, so any list may be null.
 */
package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Product {

    @SerializedName("ProductId")
    private int productId;
    /**
     * Read as sent; an absent key leaves 0, which cannot be told apart from a price of 0.
     */
    @SerializedName("Price")
    private double price;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("Synonym")
    private String synonym;
    @SerializedName("ProductTypeId")
    private int productTypeId;
    @SerializedName("RequireOtherProducts")
    private boolean requireOtherProducts;
    @SerializedName("MenuNumber")
    private String menuNumber;
    /**
     * A plain string here, while Category carries its offer as a SpecialOffer object; both are
     * read as sent.
     */
    @SerializedName("Offer")
    private String offer;
    @SerializedName("OptionalAccessories")
    private List<ProductAccessory> optionalAccessories;
    @SerializedName("RequiredAccessories")
    private List<ProductAccessory> requiredAccessories;
    @SerializedName("MealParts")
    private List<MealPart> mealParts;
    @SerializedName("ProductTags")
    private List<ProductTag> productTags;
    @SerializedName("PreviouslyOrdered")
    private boolean previouslyOrdered;
    @SerializedName("IsFavourite")
    private boolean favourite;
    @SerializedName("IsOffline")
    private boolean offline;

    public int getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSynonym() {
        return synonym;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    /**
     * Reports the RequireOtherProducts flag as sent; nothing in this class acts on it.
     */
    public boolean isRequireOtherProducts() {
        return requireOtherProducts;
    }

    public String getMenuNumber() {
        return menuNumber;
    }

    public String getOffer() {
        return offer;
    }

    public List<ProductAccessory> getOptionalAccessories() {
        return optionalAccessories;
    }

    public List<ProductAccessory> getRequiredAccessories() {
        return requiredAccessories;
    }

    /**
     * Null when the MealParts key is absent; each MealPart carries its own accessory lists, apart
     * from this product's.
     */
    public List<MealPart> getMealParts() {
        return mealParts;
    }

    public List<ProductTag> getProductTags() {
        return productTags;
    }

    public boolean isPreviouslyOrdered() {
        return previouslyOrdered;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isOffline() {
        return offline;
    }
}
