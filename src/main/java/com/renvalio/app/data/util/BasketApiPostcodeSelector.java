package com.renvalio.app.data.util;

/**
 * Chooses the postcode sent with basket API calls; provided app-wide by CountryAppModule.
 */
public class BasketApiPostcodeSelector {
}
