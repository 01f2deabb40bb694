/*
 * Declares storage for past address searches. It offers a synchronous and a listener-based way to
 * read the latest one, save overloads for a postcode, for street-style fields or for address
 * lines, and calls to list or clear all of them.
 */
package com.renvalio.location.api.recentsearch;

import androidx.annotation.Nullable;

import java.util.List;

public interface RecentSearchManager {
    @Nullable
    RecentSearch getMostRecentSearch();

    /**
     * The result, which may be null, arrives through the listener rather than as a return value.
     */
    void getMostRecentSearch(GetMostRecentSearchListener onMostRecentSearchLoadedListener);

    void saveMostRecentSearch(String postcode);

    void saveMostRecentSearch(String streetNumberOrBuilding, String street, String city, String postcode, String adminArea, double latitude, double longitude);

    void saveMostRecentSearch(String streetNumberOrBuilding, String street, String city, String postcode, String adminArea, double latitude, double longitude, SaveMostRecentSearchListener onSaveMostRecentSearchListener);

    /**
     * The test fake joins addressLine1Prefix onto addressLine1 when the prefix is non-empty.
     */
    void saveMostRecentSearch(String addressLine1Prefix, String addressLine1, String addressLine2, String addressLine3, String city, String postcode, double latitude, double longitude, SaveMostRecentSearchListener onSaveMostRecentSearcherListener);

    void removeAllRecentSearches();

    List<RecentSearch> getRecentSearches();

    interface GetMostRecentSearchListener {
        void onGetMostRecentSearch(@Nullable RecentSearch mostRecentSearch);
    }

    interface SaveMostRecentSearchListener {
        void onSaveMostRecentSearchListener();
    }
}
