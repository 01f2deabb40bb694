/*
 * Holds a country's API URLs for each environment, any of which may be null, plus its header
 * values.
 */
package com.renvalio.configuration.network

data class CountryNetworkConfig(
    val apiUrls: Map<Environment, CountryNetworkUrls?>,
    val apiAuthorizationHeader: String,
    val apiLanguageHeader: String)
