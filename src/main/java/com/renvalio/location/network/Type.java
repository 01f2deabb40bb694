/*
 * Maps the lowercase type strings on geocoder address components to enum constants, and maps each
 * constant back to its string through toString. Strings with no matching constant are not
 * recognised.
 */
package com.renvalio.location.network;

import java.util.HashMap;
import java.util.Map;

public enum Type {
    POSTAL_CODE("postal_code"),
    POSTAL_TOWN("postal_town"),
    PREMISE("premise"),
    COUNTRY("country"),
    POLITICAL("political"),
    LOCALITY("locality"),
    NEIGHBORHOOD("neighborhood"),
    ROUTE("route"),
    STREET_NUMBER("street_number"),
    ADMINISTRATIVE_AREA_LEVEL_1("administrative_area_level_1"),
    ADMINISTRATIVE_AREA_LEVEL_2("administrative_area_level_2"),
    ADMINISTRATIVE_AREA_LEVEL_3("administrative_area_level_3");

    /**
     * Filled once by the static block below, keyed by each constant's string, such as "route" to
     * ROUTE.
     */
    private static final Map<String, Type> STRING_TO_ENUM_MAP = new HashMap<>();

    static {
        // The static block runs after every constant exists, so values() returns all of them.
        Type[] availableTypes = Type.values();
        for (Type type : availableTypes) {
            STRING_TO_ENUM_MAP.put(type.toString(), type);
        }
    }

    private final String typeDescr;

    Type(String typeDesc) {
        this.typeDescr = typeDesc;
    }

    /**
     * Returns null for any string that is not listed, for example "sublocality", and also for
     * null.
     */
    public static Type fromString(String type) {
        return STRING_TO_ENUM_MAP.get(type);
    }

    @Override
    public String toString() {
        return this.typeDescr;
    }
}
