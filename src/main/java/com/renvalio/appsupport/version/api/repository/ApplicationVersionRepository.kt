/*
 * Supplies application version information, using the cached copy when there is one and otherwise
 * fetching it from a remote service and saving it. A private table maps the country code to the
 * service information file to request. The fetched answer passes through the cache before it is
 * logged and mapped to the domain model. Failures come back as an error result instead of being
 * thrown, and the installed version code is read from the dynamic configuration.
 */
package com.renvalio.appsupport.version.api.repository

import com.renvalio.appsupport.KirkLogger
import com.renvalio.appsupport.version.api.cache.AppSupportCache
import com.renvalio.appsupport.version.api.client.ApplicationVersionServiceProvider
import com.renvalio.appsupport.version.api.client.model.ApplicationVersion
import com.renvalio.appsupport.version.domain.model.AppVersionDomainMapper
import com.renvalio.appsupport.version.domain.model.ApplicationVersionDomain
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.logSuccess
import com.renvalio.utilities.result.map
import com.renvalio.utilities.result.success
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ApplicationVersionRepository @Inject constructor(
    private val coroutineContexts: CoroutineContexts,
    private val applicationVersionServiceProvider: ApplicationVersionServiceProvider,
    private val appSupportCache: AppSupportCache,
    private val dynamicConfig: DynamicConfig,
    private val countryCode: CountryCode,
    private val logger: KirkLogger
) {

    suspend fun getApplicationVersionInfo(): Result<Throwable, ApplicationVersionDomain> = withContext(coroutineContexts.io) {
        // Only when nothing is cached is the service queried and its answer stored
        val result: Result<Throwable, ApplicationVersion> = when (val cached = appSupportCache.getApplicationVersionInfo()) {
            is Result.Success -> Result.Success(cached.value)
            is Result.Error -> {
                // Each failure here is caught and turned into an error result, so the caller
                // always gets a Result. This covers obtaining the service, resolving the file and
                // fetching.
                val response = try {
                    val service = applicationVersionServiceProvider()
                    // A country code missing from serviceInformationFiles throws here, and the
                    // catch below turns that into an error result.
                    val file = serviceInformationFiles[countryCode]
                        ?: throw IllegalStateException("Can't resolve the file for that country")
                    success(service.getInformation(file))
                } catch (throwable: Throwable) {
                    error(throwable)
                }
                // On success the kept value is whatever saveApplicationVersionInfo returns, not
                // the raw response, so the cache save decides what the caller receives.
                when (response) {
                    is Result.Success -> appSupportCache.saveApplicationVersionInfo(response.value)
                    is Result.Error -> error(response.value)
                }
            }
        }
        // Logging runs only on success, and the mapper turns the network model into the domain
        // model. An error passes through unchanged.
        result
            .logSuccess { logger.log("Fetched: $it") }
            .map(AppVersionDomainMapper::map)
    }

    /**
     * Never fails; it wraps the configured version code in a success.
     */
    fun getCurrentApplicationVersion(): Result<Throwable, Int> {
        return success(
            dynamicConfig.versionCode
        )
    }
}

/**
 * Covers eight countries; any other country code produces the error raised in
 * getApplicationVersionInfo.
 */
private val serviceInformationFiles = mapOf(
    CountryCode.DK to "service-information-da_DK.json",
    CountryCode.AU to "service-information-en_AU.json",
    CountryCode.UK to "service-information-en_GB.json",
    CountryCode.IE to "service-information-en_IE.json",
    CountryCode.NZ to "service-information-en_NZ.json",
    CountryCode.ES to "service-information-es_ES.json",
    CountryCode.IT to "service-information-it_IT.json",
    CountryCode.NO to "service-information-nb_NO.json"
)
