/*
 * Declares the three location lookups, the LocationResult value they return and the
 * NotFoundException they throw when nothing is found. A LocationResult is either found values or
 * an error, decided by which constructor built it, and isOk tells the two apart.
 */
package com.renvalio.location;

import androidx.annotation.Nullable;

/**
 * Turns coordinates into a postcode (and locality), or an address into coordinates. Lookups block,
 * so call them off the main thread.
 */
public interface LocationFinder {

    LocationResult findPostcode(double latitude, double longitude) throws NotFoundException;

    LocationResult findGeolocation(String address) throws NotFoundException;

    LocationResult findGeolocationAndLocality(double latitude, double longitude) throws NotFoundException;

    /**
     * Either the values found, or the error that stopped the lookup.
     */
    final class LocationResult {
        public final double latitude;
        public final double longitude;
        public final String postcode;
        @Nullable
        public final String cityOrSuburb;
        @Nullable
        public final Throwable error;

        public LocationResult(double latitude, double longitude, @Nullable String postcode, @Nullable String cityOrSuburb) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.postcode = postcode;
            this.cityOrSuburb = cityOrSuburb;
            this.error = null;
        }

        /**
         * Error results carry zero coordinates and null texts, so check isOk before reading the
         * other fields; a latitude of 0 by itself does not mean a failure.
         */
        public LocationResult(Throwable error) {
            this.latitude = 0;
            this.longitude = 0;
            this.postcode = null;
            this.cityOrSuburb = null;
            this.error = error;
        }

        public boolean isOk() {
            return error == null;
        }
    }

    class NotFoundException extends Exception {
        public NotFoundException(String message) {
            super(message);
        }

        /**
         * The cause keeps the underlying failure, such as the Geocoder's IOException.
         */
        public NotFoundException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
