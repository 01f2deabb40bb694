package com.renvalio.configuration.network

import android.app.Application
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.api.R
import javax.inject.Inject

/**
 * The endpoints of every country in every environment. LIVE and STAGING use each country's
 * hosts; LOCAL points every service at the debug host (R.string.debug_local_host) on this machine.
 */
class NetworkConfig @Inject constructor(application: Application) {

    /**
     * Fixed values shared by every country and environment, unlike the per-country table.
     */
    val apiCharsetHeader = "utf-8"
    val renvaLioApplicationId = "7"
    val featureHeader = "android"
    val apiVersion = "2"
    val cdnUrl = "https://cdn.example/"

    private val localHost = application.getString(R.string.debug_local_host)

    val countryNetworkConfigs: Map<CountryCode, CountryNetworkConfig> =
        CountryCode.values().associateWith { countryCode ->
            CountryNetworkConfig(
                apiUrls = mapOf(
                    Environment.LIVE to remoteUrls(countryCode, "https://%s.${countryCode.name.lowercase()}.example/"),
                    Environment.STAGING to remoteUrls(countryCode, "https://%s.${countryCode.name.lowercase()}.staging.example/"),
                    Environment.LOCAL to localUrls()
                ),
                apiAuthorizationHeader = "",
                apiLanguageHeader = languageHeader(countryCode)
            )
        }

    /**
     * [hostPattern] takes the service name, e.g. "api" gives https://api.ie.example/.
     */
    private fun remoteUrls(countryCode: CountryCode, hostPattern: String) = CountryNetworkUrls(
        apiUrl = hostPattern.format("api"),
        consumerApiUrl = hostPattern.format("consumer"),
        loginApiUrl = hostPattern.format("auth"),
        checkoutUrl = hostPattern.format("checkout"),
        googleApiUrl = "https://maps.example/",
        loggingUrl = hostPattern.format("logging"),
        menuCdnUrl = hostPattern.format("menu-cdn"),
        globalMenuCdnUrl = "https://menu-cdn.example", // the menu repositories add "/<file>"
        cloudinaryImageBaseUrl = "https://images.example/image/upload/",
        cloudinaryCloudName = "renvalio-${countryCode.name.lowercase()}",
        hygieneRatingsCdn = hostPattern.format("hygiene-cdn"),
        restaurantTrackingUrl = hostPattern.format("tracking"),
        crossSellUrl = hostPattern.format("cross-sell"),
        kongApiUrl = hostPattern.format("kong"),
        loqateApiUrl = "https://api.addressy.com"
    )

    private fun localUrls(): CountryNetworkUrls {
        val base = "http://$localHost/"
        return CountryNetworkUrls(
            apiUrl = base,
            consumerApiUrl = base,
            loginApiUrl = base,
            checkoutUrl = base,
            googleApiUrl = base,
            loggingUrl = base,
            menuCdnUrl = base,
            globalMenuCdnUrl = "http://$localHost",
            cloudinaryImageBaseUrl = "${base}images/",
            cloudinaryCloudName = "local",
            hygieneRatingsCdn = base,
            restaurantTrackingUrl = base,
            crossSellUrl = base,
            kongApiUrl = base,
            loqateApiUrl = base
        )
    }

    /**
     * The when has no else, so adding a CountryCode stops compilation until its tag is added here.
     * Tags use ISO regions, hence en-GB for UK.
     */
    private fun languageHeader(countryCode: CountryCode) = when (countryCode) {
        CountryCode.AU -> "en-AU"
        CountryCode.DK -> "da-DK"
        CountryCode.ES -> "es-ES"
        CountryCode.IE -> "en-IE"
        CountryCode.IT -> "it-IT"
        CountryCode.NO -> "nb-NO"
        CountryCode.NZ -> "en-NZ"
        CountryCode.UK -> "en-GB"
    }
}
