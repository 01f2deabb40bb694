/*
 * Fetches a single good-enough location from the fused location client. findLocation stores the
 * callback, resets the counters and subscribes for up to five updates one second apart. The inner
 * callback hands the first fix that passes the quality checker to onSuccess, or calls onFail when
 * the fifth update arrives without one. Either outcome clears the callback and removes the
 * subscription, which is how isRunning becomes false. The callback, counters and subscription are
 * shared state, so only one search can be in progress at a time.
 */
package com.renvalio.location.geo;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FusedLocationProvider implements LocationProvider {
    private final FusedLocationProviderClient client;
    private final LocationQualityChecker qualityChecker;
    private LocationProviderCallback callback;
    /**
     * A single callback instance is reused, so cancel removes the same object that findLocation
     * registered.
     */
    private FusedLocationCallback locationCallback = new FusedLocationCallback();
    /**
     * Both counters are created again by each findLocation and must be set before any update
     * arrives.
     */
    private AtomicInteger remainingUpdates;
    private AtomicBoolean locationDelivered;

    public FusedLocationProvider(LocationQualityChecker qualityChecker, Activity activity) {
        this.qualityChecker = qualityChecker;
        client = LocationServices.getFusedLocationProviderClient(activity);
    }

    @Override
    public void cancel() {
        client.removeLocationUpdates(locationCallback);
    }

    /**
     * High accuracy, one-second interval and fastest interval, and at most five updates. The five
     * here must match the counter set in findLocation.
     */
    LocationRequest createLocationRequest() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setFastestInterval(TimeUnit.SECONDS.toMillis(1))
                .setInterval(TimeUnit.SECONDS.toMillis(1))
                .setNumUpdates(5);
    }

    @Override
    public void findLocation(LocationProviderCallback callback) {
        this.callback = callback;
        // Counts down once per delivered result. It reaches zero exactly on the fifth update.
        remainingUpdates = new AtomicInteger(5);
        locationDelivered = new AtomicBoolean();
        client.requestLocationUpdates(createLocationRequest(), locationCallback, null);
    }

    @Override
    public boolean isLocationAvailable() {
        try {
            Task<LocationAvailability> taskAvailability = client.getLocationAvailability();
            // Blocks the calling thread for up to 2 seconds. A timeout, interruption or any other
            // exception makes the method return false.
            LocationAvailability locationAvailability = Tasks.await(taskAvailability, 2, TimeUnit.SECONDS);
            return locationAvailability.isLocationAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isRunning() {
        // True from findLocation until a result is delivered. cancel alone does not clear it.
        return callback != null;
    }

    private class FusedLocationCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // compareAndSet lets only one fix win, even if several pass the check. A good fix on
            // update 3 is delivered and later updates are ignored.
            if (qualityChecker.isLocationGoodEnough(locationResult.getLastLocation()) && locationDelivered.compareAndSet(false, true)) {
                deliverLocation(locationResult.getLastLocation());
            }

            // Example: updates 1 to 5 all fail the check, so the count reaches 0 with nothing
            // delivered, and onFail is called. If update 5 passes, it is delivered first, and this
            // test then sees the flag set.
            if (remainingUpdates.decrementAndGet() == 0 && !locationDelivered.get()) {
                deliverLocation(null); // = timeout
            }
        }

        private void deliverLocation(Location lastLocation) {
            if (lastLocation == null) {
                callback.onFail();
            } else {
                callback.onSuccess(lastLocation);
            }

            // The callback is cleared before unsubscribing so that isRunning already reports
            // false.
            callback = null;
            cancel();
        }
    }
}
