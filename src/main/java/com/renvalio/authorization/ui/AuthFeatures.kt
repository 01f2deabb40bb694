/*
 * Derives feature switches from the country code, so the create-account name field is enabled only
 * for CountryCode.UK.
 */
package com.renvalio.authorization.ui

import com.renvalio.configuration.CountryCode

class AuthFeatures(val countryCode: CountryCode) {
    fun hasCreateAccountNameField() = countryCode == CountryCode.UK
}
