/*
 * Holds one past address search as a mutable record filled through chained setters that each
 * return the same instance. String getters are marked @NonNull and pass each field through
 * Strings.checkIfNullAndReturnEmpty, while latitude and longitude start at Double.MAX_VALUE as an
 * unset marker. isEmpty, hasValidLocation and isAValidFullDeliveryAddress each read a different
 * subset of fields, so which setters a caller used decides which checks pass.
 */
package com.renvalio.location.api.recentsearch;

import androidx.annotation.NonNull;

import com.renvalio.utilities.formatting.Strings;

public class RecentSearch {
    private String streetNumberOrBuilding;

    private String city;
    private String street;
    private String postcode;
    private String adminArea;
    /**
     * Double.MAX_VALUE means the coordinate was never set. Both isEmpty and hasValidLocation
     * compare against it, and setting a coordinate back to this value makes it count as unset
     * again.
     */
    private double latitude = Double.MAX_VALUE;
    private double longitude = Double.MAX_VALUE;

    private String addressLine1;
    private String addressLine2;
    private String addressLine3;

    @NonNull
    public String getStreetNumberOrBuilding() {
        return Strings.checkIfNullAndReturnEmpty(streetNumberOrBuilding);
    }

    @NonNull
    public String getStreet() {
        return Strings.checkIfNullAndReturnEmpty(street);
    }

    @NonNull
    public String getCity() {
        return Strings.checkIfNullAndReturnEmpty(city);
    }

    @NonNull
    public String getPostcode() {
        return Strings.checkIfNullAndReturnEmpty(postcode);
    }

    @NonNull
    public String getAdminArea() {
        return Strings.checkIfNullAndReturnEmpty(adminArea);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @NonNull
    public String getAddressLine1() {
        return Strings.checkIfNullAndReturnEmpty(addressLine1);
    }

    @NonNull
    public String getAddressLine2() {
        return Strings.checkIfNullAndReturnEmpty(addressLine2);
    }

    @NonNull
    public String getAddressLine3() {
        return Strings.checkIfNullAndReturnEmpty(addressLine3);
    }

    /**
     * True only when both coordinates still hold the marker and all eight string fields fail
     * Strings.isNullOrEmptyTrimmed. A record with only a postcode set, as the one-argument save
     * produces, is not empty.
     */
    public boolean isEmpty() {
        return longitude == Double.MAX_VALUE
                && latitude == Double.MAX_VALUE
                && Strings.isNullOrEmptyTrimmed(street)
                && Strings.isNullOrEmptyTrimmed(streetNumberOrBuilding)
                && Strings.isNullOrEmptyTrimmed(city)
                && Strings.isNullOrEmptyTrimmed(adminArea)
                && Strings.isNullOrEmptyTrimmed(postcode)
                && Strings.isNullOrEmptyTrimmed(addressLine1)
                && Strings.isNullOrEmptyTrimmed(addressLine2)
                && Strings.isNullOrEmptyTrimmed(addressLine3);
    }

    /**
     * Needs both coordinates set: a record with latitude 51.5 but longitude left at the marker
     * returns false.
     */
    public boolean hasValidLocation(){
        return latitude != Double.MAX_VALUE && longitude != Double.MAX_VALUE;
    }

    /**
     * Checks only addressLine1, city and postcode, using Strings.isNullOrEmpty rather than the
     * trimmed check. A record built from street and number fields without addressLine1 therefore
     * returns false.
     */
    public boolean isAValidFullDeliveryAddress() {
        return !(Strings.isNullOrEmpty(addressLine1) || Strings.isNullOrEmpty(city) || Strings.isNullOrEmpty(postcode));
    }

    /**
     * Each setter stores the value as given, null included, and returns this so that calls can be
     * chained.
     */
    public RecentSearch setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;

        return this;
    }

    public RecentSearch setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;

        return this;
    }

    public RecentSearch setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;

        return this;
    }

    public RecentSearch setAdminArea(String adminArea) {
        this.adminArea = adminArea;

        return this;
    }

    public RecentSearch setCity(String city) {
        this.city = city;

        return this;
    }

    public RecentSearch setLatitude(double latitude) {
        this.latitude = latitude;

        return this;
    }

    public RecentSearch setLongitude(double longitude) {
        this.longitude = longitude;

        return this;
    }

    public RecentSearch setPostcode(String postcode) {
        this.postcode = postcode;

        return this;
    }

    public RecentSearch setStreet(String street) {
        this.street = street;

        return this;
    }

    public RecentSearch setStreetNumberOrBuilding(String streetNumberOrBuilding) {
        this.streetNumberOrBuilding = streetNumberOrBuilding;

        return this;
    }
}
