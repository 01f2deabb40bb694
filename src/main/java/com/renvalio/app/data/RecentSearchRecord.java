/*
 * Turns recent-search rows into objects. FACTORY reads the cursor's current row into a new record,
 * and the fields hold the address parts and coordinates. RenvaLioContentProvider registers FACTORY
 * for the recent_search table.
 */
package com.renvalio.app.data;

import android.database.Cursor;

import com.robotoworks.mechanoid.db.ActiveRecord;
import com.robotoworks.mechanoid.db.ActiveRecordFactory;

/**
 * One row of RenvaLioContract.RecentSearch.
 */
public class RecentSearchRecord extends ActiveRecord {

    /**
     * Reads only the row the cursor is positioned on and never moves it. Every column is found by
     * name with getColumnIndexOrThrow, so a projection missing any of them throws
     * IllegalArgumentException rather than reading a wrong column.
     */
    public static final ActiveRecordFactory<RecentSearchRecord> FACTORY = cursor -> {
        RecentSearchRecord record = new RecentSearchRecord();
        // The row id goes through ActiveRecord's setId; the other columns use this class's
        // setters.
        record.setId(cursor.getLong(cursor.getColumnIndexOrThrow(RenvaLioContract.RecentSearch._ID)));
        record.setStreet(string(cursor, RenvaLioContract.RecentSearch.STREET));
        record.setStreetNumber(string(cursor, RenvaLioContract.RecentSearch.STREET_NUMBER));
        record.setCity(string(cursor, RenvaLioContract.RecentSearch.CITY));
        record.setPostcode(string(cursor, RenvaLioContract.RecentSearch.POSTCODE));
        record.setAdminArea(string(cursor, RenvaLioContract.RecentSearch.ADMIN_AREA));
        // Latitude and longitude are primitives, so unlike the five text fields they cannot hold
        // null.
        record.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow(RenvaLioContract.RecentSearch.LATITUDE)));
        record.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow(RenvaLioContract.RecentSearch.LONGITUDE)));
        return record;
    };

    private String street;
    private String streetNumber;
    private String city;
    private String postcode;
    private String adminArea;
    private double latitude;
    private double longitude;

    /**
     * Shared lookup for the text columns. It throws when the named column is absent from the
     * cursor.
     */
    private static String string(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
