/*
 * Keeps recent searches in an in-memory list for tests, appending on each save so the newest entry
 * is always last. Both forms of getMostRecentSearch read the last element, or give null when the
 * list is empty. Every listener is called synchronously before the method returns.
 * clearRecentSearch empties the list from test code.
 */
package com.renvalio.location.api.recentsearch.test;

import com.renvalio.location.api.recentsearch.RecentSearch;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.utilities.formatting.Strings;

import java.util.ArrayList;
import java.util.List;

public class FakeRecentSearchManager implements RecentSearchManager {

    /**
     * Ordered oldest to newest. getRecentSearches hands out this same list, not a copy.
     */
    private ArrayList<RecentSearch> savedSearches = new ArrayList<>();

    @Override
    public void removeAllRecentSearches() {

    }

    @Override
    public List<RecentSearch> getRecentSearches() {
        return savedSearches;
    }

    public void clearRecentSearch() {
        savedSearches.clear();
    }

    @Override
    public RecentSearch getMostRecentSearch() {
        if (savedSearches.isEmpty()) {
            return null;
        } else {
            // The last element is the newest, since every save appends. For example, after saving
            // postcodes A then B this returns the B record.
            return savedSearches.get(savedSearches.size() - 1);
        }
    }

    @Override
    public void getMostRecentSearch(GetMostRecentSearchListener onMostRecentSearchLoadedListener) {

        if (savedSearches.isEmpty()) {
            onMostRecentSearchLoadedListener.onGetMostRecentSearch(null);
        } else {
            // Mirrors the synchronous getter and passes null to the listener when nothing has been
            // saved. The listener must be non-null.
            onMostRecentSearchLoadedListener.onGetMostRecentSearch(savedSearches.get(savedSearches.size() -1));
        }

    }


    @Override
    public void saveMostRecentSearch(String street, String streetNumberOrBuilding, String city, String postcode, String adminArea, double latitude, double longitude, SaveMostRecentSearchListener onSaveMostRecentSearcherListener) {

        // Builds a record from street-style fields and appends it, then notifies the listener on
        // the calling thread.
        savedSearches.add(new RecentSearch()
                .setStreet(street)
                .setStreetNumberOrBuilding(streetNumberOrBuilding)
                .setCity(city)
                .setPostcode(postcode)
                .setAdminArea(adminArea)
                .setLatitude(latitude)
                .setLongitude(longitude));

        onSaveMostRecentSearcherListener.onSaveMostRecentSearchListener();
    }

    @Override
    public void saveMostRecentSearch(String street, String streetNumberOrBuilding, String city, String postcode, String adminArea, double latitude, double longitude) {
        savedSearches.add(new RecentSearch()
                .setStreet(street)
                .setStreetNumberOrBuilding(streetNumberOrBuilding)
                .setCity(city)
                .setPostcode(postcode)
                .setAdminArea(adminArea)
                .setLatitude(latitude)
                .setLongitude(longitude));
    }

    @Override
    public void saveMostRecentSearch(final String postcode) {
        // Only the postcode is set, so both coordinates stay at Double.MAX_VALUE and
        // hasValidLocation on this record is false.
        savedSearches.add(new RecentSearch().setPostcode(postcode));
    }

    @Override
    public void saveMostRecentSearch(String addressLine1Prefix, String addressLine1, String addressLine2, String addressLine3, String city, String postcode, double latitude, double longitude, SaveMostRecentSearchListener onSaveMostRecentSearcherListener) {

        String newAddressLine1;
        // A non-empty prefix is joined with a comma: prefix "Flat 2" and line "10 High St" give
        // "Flat 2, 10 High St". A null or empty prefix leaves addressLine1 unchanged.
        if (!Strings.isNullOrEmpty(addressLine1Prefix)){
            newAddressLine1 = addressLine1Prefix + ", " + addressLine1;

        } else {
            newAddressLine1 = addressLine1;
        }

        // No adminArea, street or number is set here, so history formatting sees those fields as
        // empty.
        savedSearches.add(new RecentSearch()
                .setAddressLine1(newAddressLine1)
                .setAddressLine2(addressLine2)
                .setAddressLine3(addressLine3)
                .setCity(city)
                .setPostcode(postcode)
                .setLatitude(latitude)
                .setLongitude(longitude));

        onSaveMostRecentSearcherListener.onSaveMostRecentSearchListener();
    }
}
