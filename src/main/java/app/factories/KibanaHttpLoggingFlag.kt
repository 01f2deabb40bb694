package app.factories

import app.featureflags.Feature
import remoteconfig.FeatureFlag

/**
 * Kibana HTTP logging feature flag.
 */
class KibanaHttpLoggingFlag internal constructor(factory: Feature.FeatureFactory) : Feature by factory.createFeature(FeatureFlag.KIBANA_HTTP_LOGGING, KIBANA_HTTP_LOGGING_JSON_KEY) {
    /**
     * Is Kibana HTTP logging enabled
     * @return the result of the feature flag
     */
    override fun isEnabled(): Boolean = getBoolean(KIBANA_HTTP_LOGGING_JSON_KEY)

    companion object {
        // This is the same key passed to createFeature. isEnabled returns its boolean value
        // instead of the delegated isEnabled.
        private const val KIBANA_HTTP_LOGGING_JSON_KEY = "kibana_http_logging"
    }
}
