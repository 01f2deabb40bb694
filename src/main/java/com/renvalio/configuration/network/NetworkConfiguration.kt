/*
 * Builds, once at construction, the endpoint URLs and request header values for one country and
 * environment. The init block finds the country's entry in NetworkConfig, then that entry's URL
 * set for the given environment, and copies those URLs into read-only properties. Shared values
 * such as charset, application id, API version and CDN URL come straight from NetworkConfig. If
 * either lookup finds nothing, construction throws, so an instance exists only when both match.
 * equals and hashCode use the same list of properties, so instances compare by value.
 */
package com.renvalio.configuration.network

import android.os.Build
import com.renvalio.configuration.CountryCode

/**
 * The constructor parameters are not kept as properties; only the values copied out of them in
 * init stay on the instance.
 */
open class NetworkConfiguration(
    networkConfig: NetworkConfig,
    versionNameProvider: VersionNameProvider,
    countryCode: CountryCode,
    environment: Environment
) {
    /**
     * Looks up the environment in the country's apiUrls map and throws a RuntimeException when
     * that environment has no entry.
     */
    private fun findUrlsForEnvironment(
        config: CountryNetworkConfig,
        environment: Environment
    ): CountryNetworkUrls {
        return config.apiUrls[environment]
            ?: throw RuntimeException("No urls available for environment")
    }

    val apiUrl: String
    val consumerApiUrl: String
    val loginApiUrl: String
    val checkoutUrl: String
    val googleApiUrl: String
    val loggingUrl: String
    val menuCdnUrl: String
    val globalMenuCdnUrl: String
    @Deprecated("Handcrafted URLs should be replaced with provided by CloudinaryImageProvider")
    val cloudinaryImageUrl: String
    val cloudinaryCloudName: String
    val hygieneRatingsCdnUrl: String
    val restaurantTrackUrl: String
    val crossSellUrl: String
    val kongApiUrl: String
    val loqateApiUrl: String
    @Deprecated("Delete when legacy code using it is removed. All auth headers should go through interceptors")
    val apiAuthorizationHeader: String
    val apiTenantHeader: String
    val apiLanguageHeader: String
    val apiCharsetHeader: String
    val renvaLioApplicationId: String
    val renvaLioApplicationIdKong: Int
    val featureHeader: String
    val apiVersion: String
    val versionName: String
    val cdnUrl: String
    val userAgent: String

    /**
     * Order matters here: the country lookup must succeed before the environment lookup can run,
     * and versionName must be assigned before userAgent reads it.
     */
    init {
        // get countryNetworkConfig
        val countryNetworkConfig = getCountryNetworkConfig(
            networkConfigs = networkConfig,
            countryCode = countryCode
        )

        // get countryNetworkUrls
        val countryNetworkUrls = findUrlsForEnvironment(countryNetworkConfig, environment)

        // Each URL is copied one to one from the environment's URL set, though a few source names
        // differ, for example cloudinaryImageBaseUrl, hygieneRatingsCdn and restaurantTrackingUrl.
        apiUrl = countryNetworkUrls.apiUrl
        consumerApiUrl = countryNetworkUrls.consumerApiUrl
        loginApiUrl = countryNetworkUrls.loginApiUrl
        checkoutUrl = countryNetworkUrls.checkoutUrl
        googleApiUrl = countryNetworkUrls.googleApiUrl
        loggingUrl = countryNetworkUrls.loggingUrl
        menuCdnUrl = countryNetworkUrls.menuCdnUrl
        globalMenuCdnUrl = countryNetworkUrls.globalMenuCdnUrl
        cloudinaryImageUrl = countryNetworkUrls.cloudinaryImageBaseUrl
        cloudinaryCloudName = countryNetworkUrls.cloudinaryCloudName
        hygieneRatingsCdnUrl = countryNetworkUrls.hygieneRatingsCdn
        restaurantTrackUrl = countryNetworkUrls.restaurantTrackingUrl
        crossSellUrl = countryNetworkUrls.crossSellUrl
        kongApiUrl = countryNetworkUrls.kongApiUrl
        loqateApiUrl = countryNetworkUrls.loqateApiUrl

        // The authorization and language headers differ per country, while the charset header
        // below is shared across countries.
        apiAuthorizationHeader = countryNetworkConfig.apiAuthorizationHeader
        // The tenant header is the string form of the country code passed in, not a value read
        // from the config.
        apiTenantHeader = countryCode.toString()
        apiLanguageHeader = countryNetworkConfig.apiLanguageHeader
        apiCharsetHeader = networkConfig.apiCharsetHeader
        renvaLioApplicationId = networkConfig.renvaLioApplicationId
        // Parses the same application id as an Int, so an id that is not numeric makes
        // construction fail with NumberFormatException.
        renvaLioApplicationIdKong = renvaLioApplicationId.toInt()
        featureHeader = networkConfig.featureHeader
        apiVersion = networkConfig.apiVersion
        versionName = versionNameProvider.versionName
        cdnUrl = networkConfig.cdnUrl
        // Fills the placeholders in order, so with versionName "5.0", release "13" and SDK_INT 33
        // the text ends in "/5.0/Android - <model> - 13 (API 33)]".
        userAgent = String.format(
            "[JUST-EAT-APP/%s/Android - %s - %s (API %s)]",
            versionName,
            Build.MODEL,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT
        )
    }

    /**
     * Checks identity first, then the exact runtime class, so an instance of a subclass never
     * equals a base instance, even when their fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NetworkConfiguration

        if (apiUrl != other.apiUrl) return false
        if (apiAuthorizationHeader != other.apiAuthorizationHeader) return false
        if (apiTenantHeader != other.apiTenantHeader) return false
        if (apiLanguageHeader != other.apiLanguageHeader) return false
        if (apiCharsetHeader != other.apiCharsetHeader) return false
        if (renvaLioApplicationId != other.renvaLioApplicationId) return false
        if (renvaLioApplicationIdKong != other.renvaLioApplicationIdKong) return false
        if (apiVersion != other.apiVersion) return false
        if (consumerApiUrl != other.consumerApiUrl) return false
        if (loginApiUrl != other.loginApiUrl) return false
        if (checkoutUrl != other.checkoutUrl) return false
        if (googleApiUrl != other.googleApiUrl) return false
        if (versionName != other.versionName) return false
        if (loggingUrl != other.loggingUrl) return false
        if (cdnUrl != other.cdnUrl) return false
        if (menuCdnUrl != other.menuCdnUrl) return false
        if (userAgent != other.userAgent) return false
        if (globalMenuCdnUrl != other.globalMenuCdnUrl) return false
        if (cloudinaryImageUrl != other.cloudinaryImageUrl) return false
        if (cloudinaryCloudName != other.cloudinaryCloudName) return false
        if (hygieneRatingsCdnUrl != other.hygieneRatingsCdnUrl) return false
        if (kongApiUrl != other.kongApiUrl) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same properties that equals compares, in the same
     * order, so equal instances hash alike; any Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = apiUrl.hashCode()
        result = 31 * result + apiAuthorizationHeader.hashCode()
        result = 31 * result + apiTenantHeader.hashCode()
        result = 31 * result + apiLanguageHeader.hashCode()
        result = 31 * result + apiCharsetHeader.hashCode()
        result = 31 * result + renvaLioApplicationId.hashCode()
        // The Int id is added directly, because its own value already serves as its hash.
        result = 31 * result + renvaLioApplicationIdKong
        result = 31 * result + apiVersion.hashCode()
        result = 31 * result + consumerApiUrl.hashCode()
        result = 31 * result + loginApiUrl.hashCode()
        result = 31 * result + checkoutUrl.hashCode()
        result = 31 * result + googleApiUrl.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + loggingUrl.hashCode()
        result = 31 * result + cdnUrl.hashCode()
        result = 31 * result + menuCdnUrl.hashCode()
        result = 31 * result + (userAgent.hashCode())
        result = 31 * result + globalMenuCdnUrl.hashCode()
        result = 31 * result + cloudinaryImageUrl.hashCode()
        result = 31 * result + cloudinaryCloudName.hashCode()
        result = 31 * result + hygieneRatingsCdnUrl.hashCode()
        result = 31 * result + kongApiUrl.hashCode()
        return result
    }

    companion object {
        /**
         * Lives in the companion, so callers can resolve a country's config without building a
         * full NetworkConfiguration; it throws when that country code has no entry.
         */
        fun getCountryNetworkConfig(networkConfigs: NetworkConfig, countryCode: CountryCode): CountryNetworkConfig {
            return networkConfigs.countryNetworkConfigs[countryCode]
                ?: throw RuntimeException("No network config available for country code")
        }

    }
}
