/*
 * Supplies two day counts for update prompting, read from the remote build-date version-check
 * feature with local defaults. Both properties go through getIntOrDefault, which calls isEnabled
 * and then getInt on the wrapped feature at every read, so nothing is cached.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public open class BuildDateVersionCheckFlags public constructor(factory: Feature.FeatureFactory) :
    Feature {
    private val flags: Feature

    public val forceUpdateDays: Int
        get() = getIntOrDefault(FORCE_UPDATE_DAYS_KEY, DEFAULT_FORCE_UPDATE_DAY)

    public val recommendedUpdateDays: Int
        get() = getIntOrDefault(RECOMMENDED_UPDATE_DAYS_KEY, DEFAULT_RECOMMENDED_UPDATE_DAY)

    init {
        flags = factory.createFeature(
            FeatureFlag.BUILD_DATE_VERSION_CHECK_FEATURE,
            "feature_build_date_version_check"
        )
    }

    // Falls back to the default when the feature is off or the configured value is negative.
    private fun getIntOrDefault(key: String, default: Int): Int {
        // Example: with the feature off, forceUpdateDays is 90 and recommendedUpdateDays is 60,
        // whatever the remote values are.
        if (!isEnabled()) return default
        val value: Int = getInt(key)
        // Zero is kept and only negatives fall back; for example, a force_update_days of -1 gives
        // 90.
        if (value < 0) return default
        return value
    }

    override fun getInt(name: String): Int {
        return flags.getInt(name)
    }

    override fun getString(name: String): String? {
        return flags.getString(name)
    }

    override fun getBoolean(name: String): Boolean {
        return flags.getBoolean(name)
    }

    override fun isEnabled(): Boolean {
        return flags.isEnabled()
    }

    override fun observeEnabled(): Flow<Boolean> {
        return flags.observeEnabled()
    }

    public companion object {
        /**
         * Defaults for the two properties; the keys below name the remote integers that replace
         * them.
         */
        private const val DEFAULT_FORCE_UPDATE_DAY: Int = 90
        private const val DEFAULT_RECOMMENDED_UPDATE_DAY: Int = 60
        private const val FORCE_UPDATE_DAYS_KEY: String = "force_update_days"
        private const val RECOMMENDED_UPDATE_DAYS_KEY: String = "recommended_update_days"
    }
}
