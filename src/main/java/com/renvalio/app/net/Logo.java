/*
 * Setter-only holder for a single image URL string, never read here.
 */
package com.renvalio.app.net;

public class Logo {

    private String standardResolutionURL;

    public void setStandardResolutionURL(String standardResolutionURL) {
        this.standardResolutionURL = standardResolutionURL;
    }
}
