/*
 * Setter-only holder for a menu item: its menu number, its name and its list of FullMenuProduct
 * entries.
 */
package com.renvalio.app.net;

import java.util.List;

public class FullMenuItem {

    private String menuNumber;
    private String name;
    private List<FullMenuProduct> products;

    public void setMenuNumber(String menuNumber) {
        this.menuNumber = menuNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the list reference as given.
     */
    public void setProducts(List<FullMenuProduct> products) {
        this.products = products;
    }
}
