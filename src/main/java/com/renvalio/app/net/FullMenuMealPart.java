/*
 * Setter-only holder for one part of a meal: a product id, names, group ids and two lists of
 * FullMenuProductAccessory, split into optional and required.
 */
package com.renvalio.app.net;

import java.util.List;

public class FullMenuMealPart {

    private int productId;
    private String name;
    private String synonym;
    private List<Integer> groupIds;
    private List<FullMenuProductAccessory> optionalAccessories;
    private List<FullMenuProductAccessory> requiredAccessories;
    /**
     * isOffline stays false until set.
     */
    private boolean isOffline;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * Each list setter keeps the reference it is given, so later changes to that list show through
     * here.
     */
    public void setOptionalAccessories(List<FullMenuProductAccessory> optionalAccessories) {
        this.optionalAccessories = optionalAccessories;
    }

    public void setRequiredAccessories(List<FullMenuProductAccessory> requiredAccessories) {
        this.requiredAccessories = requiredAccessories;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }
}
