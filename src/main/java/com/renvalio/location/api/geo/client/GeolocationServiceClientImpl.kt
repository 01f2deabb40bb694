/*
 * Geocoding client that formats its inputs with GeolocationServiceClientFormatUtils and calls
 * GeolocationService. Each call sends the configured website URL as referer and the Places key
 * from DynamicConfig. Both address paths send a formatted address and a "country:XX" component,
 * while the lat/lng path passes its string through unchanged.
 */
package com.renvalio.location.api.geo.client

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.location.api.geo.service.GeolocationService
import com.renvalio.location.api.geo.service.model.GeolocationResult
import com.renvalio.location.api.model.SearchAddress

internal class GeolocationServiceClientImpl(
    private val service: GeolocationService,
    private val config: DynamicConfig
) : GeolocationServiceClient {

    override suspend fun getGeocodedAddressesFromAddressFields(
        line1: String,
        postalCode: String?,
        city: String,
        countryCode: CountryCode
    ): GeolocationResult {

        val address = GeolocationServiceClientFormatUtils.formatAddressFields(countryCode, line1, city, postalCode)
        val component = GeolocationServiceClientFormatUtils.getCountryComponentForCountryCode(countryCode)
        // Throws NullPointerException before any request if no Places key is configured.
        val key = config.googlePlacesKey!!

        // websiteUrl is passed here without a null check, unlike in the lat/lng lookup.
        return service.getGeocodedAddressSuggestionsForAddress(
            referer = config.websiteUrl,
            address = address,
            components = component,
            key = key
        )
    }

    override suspend fun getGeocodedAddressesFromLatLng(latlng: String): GeolocationResult {
        // Both websiteUrl and googlePlacesKey must be non-null here, or the call throws before
        // reaching the service.
        return service.getGeocodedAddressesFromLatLng(config.websiteUrl!!, latlng, config.googlePlacesKey!!)
    }

    override suspend fun getGeocodedAddressesFromSearchAddress(address: SearchAddress, countryCode: CountryCode): GeolocationResult {
        // For a UK SearchAddress this gives number, street, city and postcode in that order, sent
        // with the components value "country:GB".
        val component = GeolocationServiceClientFormatUtils.formatAddressComponent(countryCode, address)
        val countryComponent = GeolocationServiceClientFormatUtils.getCountryComponentForCountryCode(countryCode)
        val key = config.googlePlacesKey!!

        return service.getGeocodedAddressSuggestionsForAddress(
            referer = config.websiteUrl,
            address = component,
            components = countryComponent,
            key = key
        )
    }
}
