/*
 * Builds the cookies a checkout web page reads and writes them into the WebView's shared cookie
 * store for one URL. The constructor captures the access token, app and device details, a unit
 * number and the address fields of the latest location search. Each later call to setCookies
 * formats ten name=value strings from those captured values and stores them. The access-token
 * cookie is the only one that can carry SameSite and Secure attributes, chosen from the browser's
 * user-agent string.
 */
package com.renvalio.webcheckout.intl;

import android.webkit.CookieManager;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.location.api.recentsearch.RecentSearch;

public class NativeCookieManager {

    /**
     * Target URL passed to every setCookie call, so all ten cookies are stored against the same
     * address.
     */
    private String url;
    private String accessToken;
    private DynamicConfig dynamicConfig;
    private NetworkConfiguration networkConfiguration;
    private String postcode;
    private String city;
    private String street;
    private String houseNumber;
    private String latitude;
    private String longitude;
    private String adminArea;
    private String unitNumber;

    /**
     * Only reads the arguments, so address values are fixed at construction time, and later calls
     * to setCookies reuse them unchanged.
     */
    public NativeCookieManager(final String url, final String accessToken, final DynamicConfig dynamicConfig, final NetworkConfiguration networkConfiguration, final String unitNumber, final RecentSearch recentSearch) {
        this.url = url;
        this.accessToken = accessToken;
        this.dynamicConfig = dynamicConfig;
        this.networkConfiguration = networkConfiguration;
        this.unitNumber = unitNumber;

        // With no recent search, every address field stays null. The null checks in setCookies
        // then write each of those cookies with an empty value.
        if (recentSearch != null) {
            this.postcode = recentSearch.getPostcode();
            this.city = recentSearch.getCity();
            this.street = recentSearch.getStreet();
            this.houseNumber = recentSearch.getStreetNumberOrBuilding();
            // Coordinates are kept as text through Double.toString, so a latitude of 51.5 becomes
            // the cookie value "51.5".
            this.latitude = Double.toString(recentSearch.getLatitude());
            this.longitude = Double.toString(recentSearch.getLongitude());
            this.adminArea = recentSearch.getAdminArea();
        }
    }

    /**
     * Returns "; SameSite=None; Secure" when the user agent reports a major version of at least
     * 67, and an empty string otherwise, so older browsers get the bare name=value pair.
     */
    private String sameSiteSuffix(final String userAgent) {
        return SameSiteCookieHelper.isChromeAtLeast(67, userAgent) ?
                "; SameSite=None; Secure" :
                "";
    }

    public void setCookies(final String userAgent) {
        // The local shadows the field of the same name; with token "abc" and a version-90 user
        // agent it becomes "je-at=abc; SameSite=None; Secure".
        final String accessToken = "je-at=" + this.accessToken + sameSiteSuffix(userAgent);
        // Fills the two %s slots in order, so version name "5.1" and model "ModelX" give the value
        // "JUST-EAT-APP/5.1/Android,ModelX".
        final String mobileAppsId = "je-mobileapps-appid=" + String.format("JUST-EAT-APP/%s/Android,%s", this.networkConfiguration.getVersionName(), this.dynamicConfig.getDeviceModel());

        final String location = "je-location=" + (this.postcode != null ? this.postcode : "");
        final String cityUsed = "je-last_city_used=" + (this.city != null ? this.city : "");
        final String streetUsed = "je-last_street_used=" + (this.street != null ? this.street : "");
        final String houseNoUsed = "je-last_houseNo_used=" + (this.houseNumber != null ? this.houseNumber : "");
        final String latitudeUsed = "je-last_latitude_used=" + (this.latitude != null ? this.latitude : "");
        final String longitudeUsed = "je-last_longitude_used=" + (this.longitude != null ? this.longitude : "");
        final String stateUsed = "je-last_state_used=" + (this.adminArea != null ? this.adminArea : "");
        final String unitNumberUsed = "je-last_unitNumber_used=" + (this.unitNumber != null ? this.unitNumber : "");

        final CookieManager cookieManager = CookieManager.getInstance();
        // With a null manager nothing is written and the call returns without error.
        if (null != cookieManager) {
            // Each call stores one name=value pair; the address cookies carry no attributes.
            cookieManager.setCookie(this.url, accessToken);
            cookieManager.setCookie(this.url, mobileAppsId);
            cookieManager.setCookie(this.url, location);
            cookieManager.setCookie(this.url, cityUsed);
            cookieManager.setCookie(this.url, streetUsed);
            cookieManager.setCookie(this.url, houseNoUsed);
            cookieManager.setCookie(this.url, latitudeUsed);
            cookieManager.setCookie(this.url, longitudeUsed);
            cookieManager.setCookie(this.url, stateUsed);
            cookieManager.setCookie(this.url, unitNumberUsed);
        }
    }
}
