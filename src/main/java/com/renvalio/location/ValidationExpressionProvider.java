/*
 * Picks the string resource that holds the postcode validation regex for the configured country
 * code.
 */
package com.renvalio.location;

import com.renvalio.configuration.CountryCode;

import javax.inject.Inject;

public class ValidationExpressionProvider {

    private final CountryCode countryCode;

    @Inject
    public ValidationExpressionProvider(final CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    public int getValidationExpressionResourceId() {
        // A switch on a null enum throws a NullPointerException, so the injected country code must
        // not be null.
        switch (countryCode) {
            case DK:
                return R.string.regex_postcode_dk;
            case ES:
                return R.string.regex_postcode_es;
            case IE:
                return R.string.regex_postcode_ie;
            case IT:
                return R.string.regex_postcode_it;
            case NO:
                return R.string.regex_postcode_no;
            case NZ:
                return R.string.regex_postcode_nz;
            case AU:
                return R.string.regex_postcode_au;
            case UK:
                return R.string.regex_postcode_uk;
            default:
                // Every CountryCode value not listed above gets the generic postcode expression.
                return R.string.regex_postcode;
        }
    }

}
