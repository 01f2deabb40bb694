/*
 * Write-only holder: setters fill four private fields, and no method reads them back.
 */
package com.renvalio.app.net;

public class CuisineType {

    private int id;
    private String name;
    private String seoName;
    /**
     * Until set, id is 0 and isTopCuisine is false.
     */
    private boolean isTopCuisine;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeoName(String seoName) {
        this.seoName = seoName;
    }

    public void setIsTopCuisine(boolean isTopCuisine) {
        this.isTopCuisine = isTopCuisine;
    }
}
