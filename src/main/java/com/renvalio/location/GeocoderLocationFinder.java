/*
 * Answers postcode and coordinate lookups by asking the platform Geocoder for at most one address
 * and turning it into a LocationResult. The two coordinate lookups share fromLocation, which turns
 * an I/O failure or an empty answer into NotFoundException. findGeolocation makes the same checks
 * itself for a name lookup. toResult is the one place a result is built, and it logs there when
 * logResults is set.
 */
package com.renvalio.location;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * LocationFinder on the platform Geocoder. The first address the Geocoder answers is used; no
 * answer, or an I/O failure, is reported as NotFoundException.
 */
public class GeocoderLocationFinder implements LocationFinder {

    private static final String TAG = "GeocoderLocationFinder";

    private final Geocoder geocoder;
    private final boolean logResults;

    public GeocoderLocationFinder(final Geocoder geocoder, final boolean logResults) {
        this.geocoder = geocoder;
        this.logResults = logResults;
    }

    @Override
    public LocationResult findPostcode(double latitude, double longitude) throws NotFoundException {
        // fromLocation has already thrown if no address came back, so address is never null here;
        // only findPostcode refuses an address without a postcode, while
        // findGeolocationAndLocality takes the same address unchecked.
        final Address address = fromLocation(latitude, longitude);
        if (TextUtils.isEmpty(address.getPostalCode())) {
            throw new NotFoundException("No postcode at " + latitude + ", " + longitude);
        }
        return toResult(address, latitude, longitude);
    }

    @Override
    public LocationResult findGeolocation(String address) throws NotFoundException {
        final List<Address> addresses;
        try {
            // At most one result is asked for; the list can still come back null or empty, which
            // the check below turns into NotFoundException.
            addresses = geocoder.getFromLocationName(address, 1);
        } catch (IOException e) {
            throw new NotFoundException("Geocoder failed for " + address, e);
        }
        // Both coordinates must be present, because this result takes its latitude and longitude
        // from the found address rather than from the caller.
        if (addresses == null || addresses.isEmpty() || !addresses.get(0).hasLatitude() || !addresses.get(0).hasLongitude()) {
            throw new NotFoundException("No location for " + address);
        }
        final Address found = addresses.get(0);
        // Unlike the two reverse lookups, the coordinates returned here are the Geocoder's, not
        // the caller's.
        return toResult(found, found.getLatitude(), found.getLongitude());
    }

    @Override
    public LocationResult findGeolocationAndLocality(double latitude, double longitude) throws NotFoundException {
        return toResult(fromLocation(latitude, longitude), latitude, longitude);
    }

    private Address fromLocation(double latitude, double longitude) throws NotFoundException {
        final List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            throw new NotFoundException("Geocoder failed at " + latitude + ", " + longitude, e);
        }
        if (addresses == null || addresses.isEmpty()) {
            throw new NotFoundException("No address at " + latitude + ", " + longitude);
        }
        return addresses.get(0);
    }

    private LocationResult toResult(Address address, double latitude, double longitude) {
        // The locality (town) is preferred; the sub-locality (suburb) stands in where there is none.
        final String cityOrSuburb = address.getLocality() != null ? address.getLocality() : address.getSubLocality();
        if (logResults) {
            Log.d(TAG, "Found " + address.getPostalCode() + " / " + cityOrSuburb + " at " + latitude + ", " + longitude);
        }
        // The postcode can be null or empty here for findGeolocation and
        // findGeolocationAndLocality, which do not check it; cityOrSuburb is null when the address
        // has neither a locality nor a sub-locality.
        return new LocationResult(latitude, longitude, address.getPostalCode(), cityOrSuburb);
    }
}
