/*
 * Runs postcode lookups from coordinates and coordinate lookups from addresses on background
 * AsyncTasks, and reports each outcome to subscribed listeners under a string key built from the
 * query. Callers start a lookup with findPostcode or findGeolocation, keep the returned key, and
 * match it against the key passed to the listener callbacks; the tasks are stored in pendingTasks
 * under that key. A finished task stays in the map, so asking again for the same query replays its
 * stored result through the handler instead of searching again, until cancel removes the entry.
 * The listener lists and the task map are plain unsynchronized collections.
 */
package com.renvalio.location;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 Class for performing location lookup and managing callbacks.<br/>
 <h3>How to use this class:</h3>
 <h4>Instantiate an instance</h4>
 <tt>final LocationOps locationOps = new LocationOps(locationFinder, new Handler(Looper.getMainLooper()));</tt><br/>
 <h4>Subscribe for results</h4>
 <tt>locationOps.subscribe(new PostcodeListener() {<br/>
 ...<br/>
 });
 // or<br/>
 locationOps.subscribe((GeolocationListener) new LocationOps.GeolocationListener() {}<br/>
 </tt><br/>
 <h4>Start a lookup</h4>
 <tt>String key = locationOps.findPostcode(45, 3);</tt><br/>
 <h4>Handle callback</h4>
 <tt>public void onPostcodeReady(String key, String postcode) {<br/>
 ...<br/>
 }
 </tt><br/>

 */
@SuppressWarnings("UnusedDeclaration")
public class LocationOps {

    public interface PostcodeListener {
        void onPostcodeReady(String key, String postcode);
        void onPostcodeNotFound(String key, Throwable error);
    }

    public interface GeolocationListener {
        void onGeolocationReady(String key, double latitude, double longitude);
        void onGeolocationNotFound(String key, Throwable error);
    }

    /**
     * Listeners are kept in subscription order and may repeat; a listener subscribed twice is
     * called twice for each result.
     */
    private final List<PostcodeListener> postcodeListeners = new ArrayList<>();
    private final List<GeolocationListener> geolocationListeners = new ArrayList<>();
    private final LocationFinder locationFinder;
    private final Handler handler;

    private LocationAsyncTaskFactory asyncTaskFactory = new DefaultLocationAsyncTaskFactory();
    /**
     * Maps a query key to its latest task; entries leave only through cancel, so finished tasks
     * and their results stay here and are reused by later lookups for the same key.
     */
    private Map<String, Task> pendingTasks = new HashMap<>();

    public LocationOps(final LocationFinder locationFinder, final Handler handler) {
        this.locationFinder = locationFinder;
        this.handler = handler;
    }

    @VisibleForTesting
    static String generateGeolocationKey(final String address) {
        // For example the address "Main St" gives "key(Main St)"; equal address strings always
        // share one key.
        return String.format(Locale.ROOT, "key(%s)", address);
    }

    @VisibleForTesting
    public static String generateKey(double latitude, double longitude) {
        // %f prints six decimals and Locale.ROOT keeps a dot as the separator, so (45, 3) gives
        // "key(45.000000, 3.000000)"; coordinates that round to the same six decimals share one
        // key and one task.
        return String.format(Locale.ROOT, "key(%f, %f)", latitude, longitude);
    }

    public void cancel(String key) {
        // Removing the entry means the next lookup for this key starts a new task instead of
        // replaying; an unknown key is ignored.
        final Task task = pendingTasks.remove(key);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Method for performing geolocation search based on the address string. Should be called from UI thread.
     *
     * @param address the address to perform lookup for
     * @return generated key, which will be used as callback reference
     */
    @NonNull
    public String findGeolocation(final String address) {
        // Three cases follow: a stored task whose result is set and which no longer reports
        // running has its result replayed; a stored task whose result is set but which still
        // reports running is left alone; any other case starts a new task.
        final String key = generateGeolocationKey(address);
        final Task task = pendingTasks.get(key);
        if (task != null && task.getResult() != null) {
            if (!task.isRunning()) {
                // notify after all callbacks are subscribed
                handler.post(() -> {
                    // The result is read when the posted runnable runs, which is after
                    // findGeolocation has already returned the key to the caller.
                    final LocationFinder.LocationResult result = task.getResult();
                    if (result.isOk()) {
                        notifyGeolocationReady(key, result.latitude, result.longitude);
                    } else {
                        notifyGeolocationError(key, result.error);
                    }
                });
            }
        } else {
            // Reached when there is no entry or the entry has no result yet; the new task replaces
            // any earlier entry under the same key, and the earlier task is not cancelled here.
            final GeolocationTask geolocationTask = asyncTaskFactory.createGeolocationTask(key);
            geolocationTask.start(address);
            pendingTasks.put(key, geolocationTask);
        }

        return key;
    }

    /**
     * Method for performing reverse geolocation search based on the provided location coordinates.
     * Should be called from UI thread.
     *
     * @param latitude latitude of the location to find address for
     * @param longitude longitude of the location to find address for
     * @return generated key, which will be used as callback reference
     */
    @NonNull
    public String findPostcode(final double latitude, final double longitude) {
        // Same replay-or-start logic as findGeolocation, keyed on the coordinates rounded to six
        // decimals.
        final String key = generateKey(latitude, longitude);
        final Task task = pendingTasks.get(key);
        if (task != null && task.getResult() != null) {
            if (!task.isRunning()) {
                // notify after all callbacks are subscribed
                handler.post(() -> {
                    final LocationFinder.LocationResult result = task.getResult();
                    if (result.isOk()) {
                        // The replay branches on isOk alone, whereas PostcodeLookupAsyncTask's own
                        // delivery also requires a non-empty postcode.
                        notifyPostcodeReady(key, result.postcode);
                    } else {
                        notifyPostcodeError(key, result.error);
                    }
                });
            }
        } else {
            final PostcodeTask postcodeTask = asyncTaskFactory.createPostcodeTask(key);
            postcodeTask.start(latitude, longitude);
            pendingTasks.put(key, postcodeTask);
        }

        return key;
    }

    public boolean isRunning(String key) {
        // PENDING counts as running, so a created task that has not begun its background work
        // already reports true; an unknown key gives false.
        return pendingTasks.get(key) != null && pendingTasks.get(key).isRunning();
    }

    protected void notifyGeolocationError(String key, Throwable error) {
        // Listeners are called synchronously in subscription order, on the UI thread when
        // delivered from onPostExecute and on the handler's thread when a result is replayed.
        for (GeolocationListener listener : geolocationListeners) {
            listener.onGeolocationNotFound(key, error);
        }
    }


    protected void notifyGeolocationReady(String key, double latitude, double longitude) {
        for (GeolocationListener listener : geolocationListeners) {
            listener.onGeolocationReady(key, latitude, longitude);
        }
    }

    protected void notifyPostcodeError(String key, Throwable error) {
        for (PostcodeListener listener : postcodeListeners) {
            listener.onPostcodeNotFound(key, error);
        }
    }


    protected void notifyPostcodeReady(String key, String postcode) {
        for (PostcodeListener listener : postcodeListeners) {
            listener.onPostcodeReady(key, postcode);
        }
    }

    public void subscribe(PostcodeListener listener) {
        postcodeListeners.add(listener);
    }

    public void unsubscribe(PostcodeListener listener) {
        // ArrayList.remove drops only the first matching entry, so a listener subscribed twice
        // needs two unsubscribes.
        postcodeListeners.remove(listener);
    }

    public void subscribe(GeolocationListener listener) {
        geolocationListeners.add(listener);
    }

    public void unsubscribe(GeolocationListener listener) {
        geolocationListeners.remove(listener);
    }

    /* FACTORY */

    @VisibleForTesting
    interface LocationAsyncTaskFactory {
        GeolocationTask createGeolocationTask(String key);
        PostcodeTask createPostcodeTask(String key);
    }

    /**
     * An inner, non-static class, so the tasks it creates can reach locationFinder and the notify
     * methods of the enclosing LocationOps.
     */
    private class DefaultLocationAsyncTaskFactory implements LocationAsyncTaskFactory {
        @Override
        public GeolocationTask createGeolocationTask(String key) {
            return new GeolocationLookupAsyncTask(key);
        }

        @Override
        public PostcodeLookupAsyncTask createPostcodeTask(String key) {
            return new PostcodeLookupAsyncTask(key);
        }
    }

    /* ASYNC TASK */

    @VisibleForTesting
    interface Task {
        LocationFinder.LocationResult getResult();
        void cancel();
        boolean isRunning();
    }

    @VisibleForTesting
    interface GeolocationTask extends Task {
        void start(String address);
    }

    @VisibleForTesting
    interface PostcodeTask extends Task {
        void start(double latitude, double longitude);
    }

    private abstract class LookupAsyncTask<Param>
            extends AsyncTask<Param, Void, LocationFinder.LocationResult>
            implements Task {

        /**
         * Null until onPostExecute runs; the find methods treat a non-null value as a result that
         * can be replayed.
         */
        LocationFinder.LocationResult result;
        final String key;

        protected LookupAsyncTask(String key) {
            this.key = key;
        }

        @Override
        public LocationFinder.LocationResult getResult() {
            return result;
        }

        @Override
        public void cancel() {
            // cancel(true) lets AsyncTask interrupt the worker thread, and a cancelled AsyncTask
            // does not call onPostExecute, so result stays null and no listener is notified.
            cancel(true);
        }

        @Override
        protected final void onPostExecute(final LocationFinder.LocationResult result) {
            // Stored before delivery so that a later find for the same key can replay it.
            this.result = result;
            deliverResult(this.result);
        }

        @Override
        public boolean isRunning() {
            return Status.RUNNING.equals(getStatus()) || Status.PENDING.equals(getStatus());
        }

        abstract void deliverResult(LocationFinder.LocationResult result);
    }

    private class PostcodeLookupAsyncTask extends LookupAsyncTask<Double> implements PostcodeTask {

        PostcodeLookupAsyncTask(String key) {
            super(key);
        }

        public void start(double latitude, double longitude) {
            // The two coordinates are boxed into the Double varargs and read back as params[0] and
            // params[1] in doInBackground.
            execute(latitude, longitude);
        }

        void deliverResult(LocationFinder.LocationResult result) {
            // An ok result with a null or empty postcode goes down the not-found path, passing
            // whatever result.error holds.
            if (result.isOk() && !TextUtils.isEmpty(result.postcode)) {
                notifyPostcodeReady(key, result.postcode);
            } else {
                notifyPostcodeError(key, result.error);
            }
        }

        @Override
        protected LocationFinder.LocationResult doInBackground(Double... params) {
            try {
                final double latitude = params[0];
                final double longitude = params[1];
                return locationFinder.findPostcode(latitude, longitude);
            } catch (LocationFinder.NotFoundException e) {
                // A NotFoundException is wrapped into a result so it reaches listeners through
                // onPostExecute; any other exception is not caught here.
                return new LocationFinder.LocationResult(e);
            }
        }
    }

    private class GeolocationLookupAsyncTask extends LookupAsyncTask<String> implements GeolocationTask {

        GeolocationLookupAsyncTask(String key) {
            super(key);
        }

        @Override
        public void start(String address) {
            execute(address);
        }

        void deliverResult(LocationFinder.LocationResult result) {
            if (result.isOk()) {
                notifyGeolocationReady(key, result.latitude, result.longitude);
            } else {
                notifyGeolocationError(key, result.error);
            }
        }

        @Override
        protected LocationFinder.LocationResult doInBackground(final String... params) {
            try {
                final String address = params[0];
                return locationFinder.findGeolocation(address);
            } catch (LocationFinder.NotFoundException e) {
                // Same wrapping as the postcode task, so the failure is delivered through
                // deliverResult instead of escaping the worker thread.
                return new LocationFinder.LocationResult(e);
            }
        }
    }
}
