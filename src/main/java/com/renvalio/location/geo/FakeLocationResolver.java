/*
 * Test double for LocationResolver that replays queued locations or status codes instead of asking
 * the device. Both enqueue methods push onto index 0, and findLocation pops index 0, so results
 * come back newest first. For example, enqueueLocation(a) followed by enqueueStatus(3) makes the
 * first findLocation report status 3 and the second report location a. Availability is always
 * reported as unknown.
 */
package com.renvalio.location.geo;

import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

@VisibleForTesting
public class FakeLocationResolver extends LocationResolver {

    /**
     * Mixed queue of Location and Integer entries. The element type decides which branch
     * findLocation takes.
     */
    private ArrayList<Object> pendingResults = new ArrayList<>();

    @Override
    public void cancel() {

    }

    @Override
    public void checkLocationAvailable(LocationAvailabilityListener locationAvailabilityListener) {
        // The listener is called at once and on the same thread, always with
        // NOT_AVAILABLE_REASON_UNKNOWN.
        locationAvailabilityListener.onLocationAvailability(LocationResolver.NOT_AVAILABLE_REASON_UNKNOWN);
    }

    @Override
    public boolean isFetchingLocation() {
        return false;
    }

    public void enqueueLocation(double latitude, double longitude) {
        // The location gets a fixed 5 m accuracy and current wall-clock and elapsed-realtime
        // stamps, so it reads as a fresh fix.
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(0.00);
        location.setAccuracy(5.0f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        pendingResults.add(0, location);
    }

    public void enqueueStatus(int status) {
        pendingResults.add(0, Integer.valueOf(status));
    }

    @Override
    public void findLocation() {
        // With an empty queue, or a head that is neither type, the final branch reports
        // NOT_AVAILABLE_REASON_UNKNOWN.
        if (!pendingResults.isEmpty() && pendingResults.get(0) instanceof Location) {
            Location location = (Location) pendingResults.remove(0);
            setLocation(location);
        } else if (!pendingResults.isEmpty() && pendingResults.get(0) instanceof Integer) {
            notifyLocationUnavailable((Integer) pendingResults.remove(0));
        } else {
            notifyLocationUnavailable(LocationResolver.NOT_AVAILABLE_REASON_UNKNOWN);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode) {

    }

    @Override
    public void handlePermissionsResult(int requestCode) {

    }
}
