/*
 * Carries one drop-down row through the autocomplete flow: its type, display text and place id,
 * plus coordinates and address parts for history rows. It travels through a Parcel field by field
 * in a fixed order and can be turned into a SearchAddress. Equality and hashing use only the type
 * and the display text.
 */
package com.renvalio.location.data.autocomplete;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalio.location.api.model.SearchAddress;

public class Suggestion implements Parcelable {

    /**
     * Parcelable requires this static CREATOR. It rebuilds instances through the private Parcel
     * constructor.
     */
    public static final Creator<Suggestion> CREATOR = new Creator<Suggestion>() {
        @Override
        public Suggestion createFromParcel(Parcel in) {
            return new Suggestion(in);
        }

        @Override
        public Suggestion[] newArray(int size) {
            return new Suggestion[size];
        }
    };

    public SearchAddress convertToSearchAddress() {
        // For suggestions built with the three-argument constructor, the address strings are null
        // and both coordinates are 0.0.
        return new SearchAddress(city ,street, streetNumberOrBuilding, postcode, adminArea, latitude, longitude);
    }

    public enum SuggestionType {
        AUTOCOMPLETE, HISTORY, GEOLOCATION
    }

    private SuggestionType suggestionType;
    private String suggestionText;
    private String placeId;
    private double latitude;
    private double longitude;
    private String streetNumberOrBuilding; // aka, street number or building number
    private String street;
    private String city;
    private String adminArea;
    private String postcode;

    /**
     * Used for autocomplete and geolocation rows. Unlike in RecentSearch, unset coordinates here
     * are 0.0, not Double.MAX_VALUE.
     */
    public Suggestion(SuggestionType suggestionType, String suggestionText, String placeId) {
        this.suggestionType = suggestionType;
        this.suggestionText = suggestionText;
        this.placeId = placeId;
    }

    public Suggestion(SuggestionType suggestionType, String suggestionText, String placeId, double latitude, double longitude, String streetNumberOrBuilding, String street, String city, String adminArea, String postcode) {
        this(suggestionType, suggestionText, placeId);
        this.latitude = latitude;
        this.longitude = longitude;
        this.streetNumberOrBuilding = streetNumberOrBuilding;
        this.street = street;
        this.city = city;
        this.adminArea = adminArea;
        this.postcode = postcode;
    }

    private Suggestion(Parcel in) {
        // Reads must follow the order of writeToParcel exactly; reordering either side shifts
        // every later field.
        suggestionType = (SuggestionType) in.readSerializable();
        suggestionText = in.readString();
        placeId = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        streetNumberOrBuilding = in.readString();
        street = in.readString();
        city = in.readString();
        adminArea = in.readString();
        postcode = in.readString();
    }

    public SuggestionType getSuggestionType() {
        return suggestionType;
    }

    public String getSuggestionText() {
        return suggestionText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPostcode() {
        return postcode;
    }

    @Override
    public String toString() {
        // Filter's default convertResultToString calls toString, so this text is what a selected
        // row puts back into the input.
        return getSuggestionText();
    }

    @Override
    public boolean equals(Object o) {
        // Place id, coordinates and address parts are ignored here. Two AUTOCOMPLETE suggestions
        // reading "10 High St" with different place ids are equal. The exact class check excludes
        // subclasses.
        if (this == o) return true;
        if (o == null || Suggestion.class != o.getClass()) return false;

        Suggestion that = (Suggestion) o;

        boolean typeMatches = suggestionType == that.suggestionType;
        boolean textMatches = suggestionText != null ? suggestionText.equals(that.suggestionText) : that.suggestionText == null;
        return typeMatches && textMatches;

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal suggestions share a hash code.
        int result = suggestionType != null ? suggestionType.hashCode() : 0;
        result = 31 * result + (suggestionText != null ? suggestionText.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written as a Serializable enum. Field order must match the Parcel
        // constructor.
        dest.writeSerializable(suggestionType);
        dest.writeString(suggestionText);
        dest.writeString(placeId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(streetNumberOrBuilding);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(adminArea);
        dest.writeString(postcode);
    }
}
