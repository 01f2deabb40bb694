/*
 * Turns one geocoder Result into a SearchAddress. It first indexes the address components by
 * recognised Type, then picks the street, the number or building, the post code, the city and the
 * state from that index. The coordinates come from the result's geometry. Each picker returns null
 * when none of its types is present.
 */
package com.renvalio.location.network.api.data.geolocator;

import androidx.annotation.VisibleForTesting;

import com.renvalio.location.api.geo.service.model.AddressComponent;
import com.renvalio.location.api.geo.service.model.Location;
import com.renvalio.location.api.geo.service.model.Result;
import com.renvalio.location.api.model.SearchAddress;
import com.renvalio.location.network.Type;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static com.renvalio.location.network.Type.ADMINISTRATIVE_AREA_LEVEL_1;
import static com.renvalio.location.network.Type.ADMINISTRATIVE_AREA_LEVEL_2;
import static com.renvalio.location.network.Type.ADMINISTRATIVE_AREA_LEVEL_3;
import static com.renvalio.location.network.Type.LOCALITY;
import static com.renvalio.location.network.Type.NEIGHBORHOOD;
import static com.renvalio.location.network.Type.POSTAL_CODE;
import static com.renvalio.location.network.Type.POSTAL_TOWN;
import static com.renvalio.location.network.Type.PREMISE;
import static com.renvalio.location.network.Type.ROUTE;
import static com.renvalio.location.network.Type.STREET_NUMBER;

public class GeolocatorResultParser {

    @Inject
    public GeolocatorResultParser() {
    }

    /**
     * Yields the level-1 administrative area, which becomes the SearchAddress state, or null.
     */
    protected String getAdminArea(Map<Type, AddressComponent> mapOfAddressComponents) {
        if (mapOfAddressComponents.containsKey(ADMINISTRATIVE_AREA_LEVEL_1)) {
            return mapOfAddressComponents.get(ADMINISTRATIVE_AREA_LEVEL_1).getLongName();
        }
        return null;
    }

    /**
     * Tries the types from most to least specific and stops at the first one present. A map
     * holding both LOCALITY and ADMINISTRATIVE_AREA_LEVEL_2 yields the locality, and a map holding
     * only ADMINISTRATIVE_AREA_LEVEL_1 yields the state name as the city.
     */
    protected String getCity(Map<Type, AddressComponent> mapOfAddressComponents) {
        if (mapOfAddressComponents.containsKey(POSTAL_TOWN)) {
            return mapOfAddressComponents.get(POSTAL_TOWN).getLongName();
        } else if (mapOfAddressComponents.containsKey(LOCALITY)) {
            return mapOfAddressComponents.get(LOCALITY).getLongName();
        } else if (mapOfAddressComponents.containsKey(NEIGHBORHOOD)) {
            return mapOfAddressComponents.get(NEIGHBORHOOD).getLongName();
        } else if (mapOfAddressComponents.containsKey(ADMINISTRATIVE_AREA_LEVEL_3)) {
            return mapOfAddressComponents.get(ADMINISTRATIVE_AREA_LEVEL_3).getLongName();
        } else if (mapOfAddressComponents.containsKey(ADMINISTRATIVE_AREA_LEVEL_2)) {
            return mapOfAddressComponents.get(ADMINISTRATIVE_AREA_LEVEL_2).getLongName();
        } else if (mapOfAddressComponents.containsKey(ADMINISTRATIVE_AREA_LEVEL_1)) {
            return mapOfAddressComponents.get(ADMINISTRATIVE_AREA_LEVEL_1).getLongName();
        }
        return null;
    }

    @VisibleForTesting
    protected Map<Type, AddressComponent> getMapOfAddressComponents(List<AddressComponent> listOfAddressComponents) {
        // A component with several types, such as locality and political, is stored under each
        // recognised type. Type strings with no matching constant are skipped.
        Map<Type, AddressComponent> result = new HashMap<>();
        // We iterate of the list of address components backwards because the address components should be returned with the
        // most precise information first. We only use the first value for each type of address component (see
        // 'getCity', 'getStreet' etc. methods). Iterating here in the reverse order allows us to fall back to less precise
        // components should they be unavailable.
        for (int i = listOfAddressComponents.size() - 1; i >= 0; i--) {
            final AddressComponent component = listOfAddressComponents.get(i);
            for (String stringType : component.getTypes()) {
                Type type = Type.fromString(stringType);
                if (type != null) {
                    // Later puts overwrite earlier ones, and the loop runs from the end of the
                    // list. For [A(locality), B(locality)], B is stored first and is then replaced
                    // by A, so the earliest component wins.
                    result.put(type, component);
                }
            }
        }
        return result;
    }

    /**
     * Returns null when no postal_code component is present.
     */
    protected String getPostCode(Map<Type, AddressComponent> mapOfAddressComponents) {
        if (mapOfAddressComponents.containsKey(POSTAL_CODE)) {
            return mapOfAddressComponents.get(POSTAL_CODE).getLongName();
        }
        return null;
    }

    protected String getStreet(Map<Type, AddressComponent> mapOfAddressComponents) {
        if (mapOfAddressComponents.containsKey(ROUTE)) {
            return mapOfAddressComponents.get(ROUTE).getLongName();
        }
        return null;
    }

    /**
     * A street number takes priority over a premise (building) name. If neither is present the
     * result is null.
     */
    protected String getStreetNumberOrBuilding(Map<Type, AddressComponent> mapOfAddressComponents) {

        if (mapOfAddressComponents.containsKey(STREET_NUMBER)) {
            return mapOfAddressComponents.get(STREET_NUMBER).getLongName();
        } else if (mapOfAddressComponents.containsKey(PREMISE)) {
            return mapOfAddressComponents.get(PREMISE).getLongName();
        }
        return null;
    }

    /**
     * Only the components and geometry of the result are read. Any address field of the returned
     * SearchAddress may be null.
     */
    public SearchAddress parseGeocoderResultAsSearchAddress(Result geocoderResult) {

        Map<Type, AddressComponent> mapOfAddressComponents = getMapOfAddressComponents(geocoderResult.getAddressComponents());

        String street = getStreet(mapOfAddressComponents);

        String streetNameOrPremise = getStreetNumberOrBuilding(mapOfAddressComponents);

        String postCode = getPostCode(mapOfAddressComponents);

        String city = getCity(mapOfAddressComponents);

        String state = getAdminArea(mapOfAddressComponents);

        // The geometry and its location must both be present. A null from getGeometry() or
        // getLocation() makes this line throw a NullPointerException.
        Location geometryLocation = geocoderResult.getGeometry().getLocation();

        return new SearchAddress(
                city,
                street,
                streetNameOrPremise,
                postCode,
                state,
                geometryLocation.getLat(),
                geometryLocation.getLng()
        );
    }
}
