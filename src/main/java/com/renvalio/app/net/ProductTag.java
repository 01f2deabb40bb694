/*
 * Setter-only holder for one tag string, never read here.
 */
package com.renvalio.app.net;

public class ProductTag {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
