/*
 * Lazily builds one ApplicationVersionService on the background context, using the service URL
 * from the service-information feature and the supplied initialiser. It does this only after the
 * feature reports itself enabled, and caches the result for later calls. A mutex serialises
 * callers, so concurrent first calls do not each build a service.
 */
package app.versionstatus

import com.renvalio.versionstatus.api.client.ApplicationVersionService
import com.renvalio.configuration.coroutines.CoroutineContexts
import app.featureflags.ServiceInformationFeature
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

interface ApplicationVersionServiceProvider {
    suspend fun getVersionService(): ApplicationVersionService

    companion object {
        fun create(
            coroutineContexts: CoroutineContexts,
            featureServiceInformation: ServiceInformationFeature,
            initialiser: (url: String) -> ApplicationVersionService
        ): ApplicationVersionServiceProvider = object : ApplicationVersionServiceProvider {
            private var service: ApplicationVersionService? = null
            private val mutex = Mutex()

            override suspend fun getVersionService(): ApplicationVersionService =
                withContext(coroutineContexts.background()) {
                    // Holding the lock while suspending on the feature flag makes concurrent
                    // callers wait here instead of racing to build. If the initialiser throws,
                    // service stays null, so the next caller retries.
                    mutex.withLock {
                        if (service == null) {
                            // Waits until the feature reports itself enabled before building the service
                            featureServiceInformation.observeEnabled().first { it }
                            service = initialiser(featureServiceInformation.getServiceUrl())
                        }
                        service!!
                    }
                }
        }
    }
}
