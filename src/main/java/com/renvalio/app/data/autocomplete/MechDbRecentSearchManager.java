/*
 * Keeps a short history of searched addresses in the RecentSearch table and returns it as
 * RecentSearch objects. Each save reads every stored row into a list, drops one earlier row with
 * the same street, street number and city, appends the new entry, trims the list to ten, then
 * clears the table and inserts the list back in order, so the newest entry is written last. The
 * asynchronous methods run this work on the executor and post listener callbacks through the
 * handler. getRecentSearches and the no-argument getMostRecentSearch query on the calling thread.
 */
package com.renvalio.app.data.autocomplete;

import android.os.Handler;
import android.text.TextUtils;

import com.renvalio.app.data.RenvaLioContract;
import com.renvalio.app.data.RecentSearchRecord;
import com.renvalio.location.api.recentsearch.RecentSearch;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.robotoworks.mechanoid.db.SQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;

/**
 * Recent-search store backed by the RenvaLioContract.RecentSearch table. Writes and listener
 * lookups run on the executor, and callbacks are posted through the handler.
 */
public class MechDbRecentSearchManager implements RecentSearchManager {

    /**
     * Runs the database work of every asynchronous method, so those calls return before the reads
     * and writes happen.
     */
    private ExecutorService executor;

    /**
     * Receives the callbacks posted after background work, so listeners run on the handler's
     * thread rather than on an executor thread.
     */
    private Handler handler;

    public MechDbRecentSearchManager(ExecutorService executor, Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    /**
     * Copies every field of a stored row into a RecentSearch, with the row's street number
     * becoming the street-number-or-building value.
     */
    private RecentSearch toRecentSearch(RecentSearchRecord rec) {
        return new RecentSearch()
                .setCity(rec.getCity())
                .setLatitude(rec.getLatitude())
                .setLongitude(rec.getLongitude())
                .setPostcode(rec.getPostcode())
                .setAdminArea(rec.getAdminArea())
                .setStreetNumberOrBuilding(rec.getStreetNumber())
                .setStreet(rec.getStreet());
    }

    /**
     * Does the whole save synchronously on the thread that calls it; the listener-less
     * saveMostRecentSearch submits it to the executor.
     */
    private void saveRecentSearch(String street, String streetNumber, String city, String postcode, String adminArea, double latitude, double longitude) {

        List<RecentSearchRecord> list = SQuery.newQuery().select(RenvaLioContract.RecentSearch.CONTENT_URI);

        for (ListIterator<RecentSearchRecord> iterator = list.listIterator(); iterator.hasNext(); ) {
            RecentSearchRecord r = iterator.next();

            // TextUtils.equals treats two nulls as equal, so rows with missing parts still match.
            // Only the first match is removed, and postcode, admin area and coordinates are not
            // compared.
            if (TextUtils.equals(r.getStreet(), street)
                    && TextUtils.equals(r.getStreetNumber(), streetNumber)
                    && TextUtils.equals(r.getCity(), city)) {
                iterator.remove();
                break;
            }
        }

        RecentSearchRecord newSearch = new RecentSearchRecord();
        newSearch.setStreet(street);
        newSearch.setStreetNumber(streetNumber);
        newSearch.setCity(city);
        newSearch.setAdminArea(adminArea);
        newSearch.setPostcode(postcode);
        newSearch.setLatitude(latitude);
        newSearch.setLongitude(longitude);
        list.add(newSearch);

        // keep at most 10 entries, dropping the oldest
        if (list.size() > 10) {
            list.remove(0);
        }

        // The table is cleared and rebuilt from the list so its rows follow the list order, with
        // the new search inserted last.
        RenvaLioContract.RecentSearch.delete();
        for (RecentSearchRecord r : list) {
            RenvaLioContract.RecentSearch.newBuilder()
                    .setStreet(r.getStreet())
                    .setStreetNumber(r.getStreetNumber())
                    .setCity(r.getCity())
                    .setPostcode(r.getPostcode())
                    .setLatitude(r.getLatitude())
                    .setLongitude(r.getLongitude())
                    .setAdminArea(r.getAdminArea())
                    .insert();
        }
    }

    @Override
    public void getMostRecentSearch(final GetMostRecentSearchListener listener) {
        executor.submit(() -> {
            // Ordering by _id descending returns the row with the highest id, or null when the
            // table is empty. The query runs on the executor, and only the callback goes through
            // the handler.
            final RecentSearchRecord rec = SQuery.newQuery().selectFirst(
                    RenvaLioContract.RecentSearch.CONTENT_URI, "_id DESC"
            );

            handler.post(() -> listener.onGetMostRecentSearch(rec == null ? null : toRecentSearch(rec)));
        });
    }

    @Override
    public List<RecentSearch> getRecentSearches() {
        // Reads on the caller's thread and converts the rows one by one in the order select
        // returns them; an empty table gives an empty list.
        List<RecentSearchRecord> list = SQuery.newQuery().select(RenvaLioContract.RecentSearch.CONTENT_URI);
        List<RecentSearch> recentSearches = new ArrayList<>(list.size());
        for (RecentSearchRecord r : list) {
            recentSearches.add(toRecentSearch(r));
        }

        return recentSearches;
    }

    @Override
    public void removeAllRecentSearches() {
        // The cast fixes which submit overload receives the method reference. The delete runs
        // later on the executor, and no callback follows.
        executor.submit((Runnable) RenvaLioContract.RecentSearch::delete);
    }

    @Override
    public void saveMostRecentSearch(String street, String streetNumber, String city, String postcode, String adminArea, double latitude, double longitude) {
        executor.submit(() -> {
            saveRecentSearch(street, streetNumber, city, postcode, adminArea, latitude, longitude);
        });
    }

    @Override
    public RecentSearch getMostRecentSearch() {
        // Same query as the listener version, but it runs on the caller's thread, and an empty
        // table yields null.
        RecentSearchRecord rec = SQuery.newQuery().selectFirst(
                RenvaLioContract.RecentSearch.CONTENT_URI, "_id DESC"
        );

        if (rec == null) {
            return null;
        }

        return toRecentSearch(rec);
    }

    @Override
    public void saveMostRecentSearch(String street, String streetNumber, String city, String postcode, String adminArea, double latitude, double longitude, SaveMostRecentSearchListener listener) {

        // Repeats the steps of saveRecentSearch on the executor, then notifies the listener.
        executor.submit(() -> {
            List<RecentSearchRecord> list = SQuery.newQuery().select(RenvaLioContract.RecentSearch.CONTENT_URI);

            for (ListIterator<RecentSearchRecord> iterator = list.listIterator(); iterator.hasNext(); ) {
                RecentSearchRecord r = iterator.next();

                if (TextUtils.equals(r.getStreet(), street)
                        && TextUtils.equals(r.getStreetNumber(), streetNumber)
                        && TextUtils.equals(r.getCity(), city)) {
                    iterator.remove();
                    break;
                }
            }

            RecentSearchRecord newSearch = new RecentSearchRecord();
            newSearch.setStreet(street);
            newSearch.setStreetNumber(streetNumber);
            newSearch.setCity(city);
            newSearch.setAdminArea(adminArea);
            newSearch.setPostcode(postcode);
            newSearch.setLatitude(latitude);
            newSearch.setLongitude(longitude);
            list.add(newSearch);

            // keep at most 10 entries, dropping the oldest
            if (list.size() > 10) {
                list.remove(0);
            }

            RenvaLioContract.RecentSearch.delete();
            for (RecentSearchRecord r : list) {
                RenvaLioContract.RecentSearch.newBuilder()
                        .setStreet(r.getStreet())
                        .setStreetNumber(r.getStreetNumber())
                        .setCity(r.getCity())
                        .setPostcode(r.getPostcode())
                        .setLatitude(r.getLatitude())
                        .setLongitude(r.getLongitude())
                        .setAdminArea(r.getAdminArea())
                        .insert();
            }

            // Posted only after the last insert, so a listener that reads the table again finds
            // the new entry.
            handler.post(listener::onSaveMostRecentSearchListener);
        });
    }

    @Override
    public void saveMostRecentSearch(String postcode) {
        // Stores a postcode-only entry with empty street, number and city and zero coordinates.
        // Because matching uses those three fields, a later postcode-only save replaces an earlier
        // one whatever its postcode.
        saveMostRecentSearch("", "", "", postcode, "", 0, 0);
    }

    @Override
    public void saveMostRecentSearch(String street, String streetNumber, String city, String postcode, String adminArea, String vicinity, double latitude, double longitude, SaveMostRecentSearchListener listener) {
    }
}
