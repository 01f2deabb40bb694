package com.renvalio.app.net;

/**
 * The kind of offer on a deal or a menu category, by its API value.
 */
public enum SpecialOffer {
    NO_OFFER("NoOffer"),
    PERCENT("Percent"),
    FIRST_TIME_CUSTOMER("FirstTimeCustomer"),
    NEXT_ORDER("NextOrder");

    private final String value;

    SpecialOffer(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * An unknown value is no offer.
     */
    public static SpecialOffer fromValue(String value) {
        for (SpecialOffer offer : values()) {
            if (offer.value.equals(value)) {
                return offer;
            }
        }
        return NO_OFFER;
    }
}
