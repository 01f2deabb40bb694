/*
 * Declares three geocoding lookups: by a SearchAddress, by up to three address lines, or by a
 * lat/lng string. Each one hands its GeolocationResult to a callback and returns a Subscription.
 * It also declares one operation-name constant for each lookup.
 */
package com.renvalio.location.network.api;

import androidx.annotation.Nullable;

import com.renvalio.configuration.CountryCode;
import com.renvalio.location.api.geo.service.model.GeolocationResult;
import com.renvalio.location.api.model.SearchAddress;
import com.renvalio.utilities.api.GenericResponseCallback;
import com.renvalio.utilities.api.subscription.Subscription;

@Deprecated
public interface Geolocator {

    /**
     * Operation identifiers, one for each lookup method below.
     */
    String OP_GET_GEOCODED_ADDRESSES_FROM_SEARCH_ADDRESS = "op_get_geocoded_addresses_from_search_address";
    String OP_GET_GEOCODED_ADDRESSES_FROM_ADDRESS_FIELDS = "op_get_geocoded_addresses_from_address_fields";
    String OP_GET_GEOCODED_ADDRESSES_FROM_LATLNG = "op_get_geocoded_addresses_from_lat_lng";

    Subscription getGeocodedAddressesFromSearchAddress(SearchAddress searchAddress, CountryCode countryCode, GenericResponseCallback<GeolocationResult> callback, String logTag);

    /**
     * Only address1 is required. The other two lines may be null. Here logTag comes before the
     * callback, unlike in the other two methods.
     */
    Subscription getGeocodedAddressesFromAddressFields(String address1, @Nullable String address2, @Nullable String address3, CountryCode countryCode, String logTag, GenericResponseCallback<GeolocationResult> callback);

    Subscription getGeocodedAddressesFromLatLng(String latLng, GenericResponseCallback<GeolocationResult> callback, String logTag);
}
