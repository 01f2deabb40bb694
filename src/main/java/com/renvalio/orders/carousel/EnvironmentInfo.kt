/*
 * Holds the country code and environment that order navigation needs.
 */
package com.renvalio.orders.carousel

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment

data class EnvironmentInfo (val countryCode: CountryCode, val environment: Environment)
