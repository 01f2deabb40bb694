/*
 * Builds one ApplicationVersionService lazily and returns that same instance on later calls. Each
 * call moves to the IO context and takes the mutex, so concurrent first calls run the initialiser
 * only once; it receives the url available inside featureServiceInformation.safeQuery.
 */
package com.renvalio.appsupport.version.api.client

import com.renvalio.appsupport.version.flags.FeatureServiceInformation
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.experiment.fullstack.safeQuery
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

interface ApplicationVersionServiceProvider {

    suspend operator fun invoke(): ApplicationVersionService

    companion object {
        operator fun invoke(
            coroutineContexts: CoroutineContexts,
            featureServiceInformation: FeatureServiceInformation,
            initaliser: (endpoint: String) -> ApplicationVersionService
        ) = object : ApplicationVersionServiceProvider {

            // Null until the safeQuery block assigns it.
            private var service: ApplicationVersionService? = null
            private val mutex = Mutex()

            override suspend operator fun invoke(): ApplicationVersionService = withContext(coroutineContexts.io) {
                mutex.withLock {
                    if(service == null) {
                        featureServiceInformation.safeQuery { service = initaliser(url) }
                    }
                    // Throws NullPointerException if the safeQuery block did not assign service.
                    service!!
                }
            }
        }
    }
}
