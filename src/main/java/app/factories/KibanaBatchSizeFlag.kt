package app.factories

import app.featureflags.Feature
import remoteconfig.FeatureFlag

/**
 * Kibana batch size feature flag.
 */
class KibanaBatchSizeFlag internal constructor(factory: Feature.FeatureFactory) : Feature by factory.createFeature(FeatureFlag.KIBANA_BATCH_SIZE, KIBANA_BATCH_SIZE_JSON_KEY) {

    /**
     * Get the batch size feature value
     * @return the feature flag value or the default batch size
     */
    val batchSize: Int
        get() {
            val batchSize = getInt(KIBANA_BATCH_SIZE_JSON_KEY)

            // -1 is treated as unset and maps to 25. Any other value, including 0 or other
            // negatives, is returned unchanged.
            return when (batchSize) {
                -1 -> DEFAULT_BATCH_SIZE
                else -> batchSize
            }
        }

    companion object {
        private const val KIBANA_BATCH_SIZE_JSON_KEY = "kibana_batch_size"
        private const val DEFAULT_BATCH_SIZE = 25
    }
}
