/*
 * Setter-only holder for a menu category: id, name, description, a SpecialOffer and its list of
 * FullMenuItem entries.
 */
package com.renvalio.app.net;

import java.util.List;

public class FullMenuProductCategory {

    private int id;
    private String name;
    private String description;
    private SpecialOffer offer;
    private List<FullMenuItem> menuItems;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOffer(SpecialOffer offer) {
        this.offer = offer;
    }

    /**
     * Keeps the given list reference, so a null list is stored as null.
     */
    public void setMenuItems(List<FullMenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
