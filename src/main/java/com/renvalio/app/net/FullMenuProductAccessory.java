/*
 * Setter-only holder for an accessory: its id, name, price and the groupId it belongs to, with
 * unset fields left at their defaults.
 */
package com.renvalio.app.net;

public class FullMenuProductAccessory {

    private int id;
    private String name;
    private double price;
    private int groupId;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
