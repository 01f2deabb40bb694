package com.renvalio.location.util;

/**
 * Tells where location suggestions come from for the current country: Google Places
 * autocomplete, or a postcode typed in full.
 */
public interface SuggestionSourceChecker {

    boolean isGooglePlaces();

    boolean isPostcode();
}
