/*
 * Wraps the SERVICE_INFORMATION flag and uses the environment to pick a service URL from two
 * string parameters read through stringParam.
 */
package app.featureflags

import environment.Environment
import flags.FeatureFlag

class ServiceInformationFeature(
    factory: Feature.FeatureFactory,
    private val environment: Environment,
) : Feature by factory.createFeature(
    FeatureFlag.SERVICE_INFORMATION,
    "feature_service_information"
) {
    private val stagingUrl by stringParam("feature_service_information_staging_url")
    private val liveUrl by stringParam("feature_service_information_live_url")

    /**
     * Recomputed on each read: Environment.LIVE gets the live URL, and every other environment
     * value falls to the staging one.
     */
    val serviceUrl: String
        get() = when (environment) {
            Environment.LIVE -> liveUrl
            else -> stagingUrl
        }

    companion object
}
