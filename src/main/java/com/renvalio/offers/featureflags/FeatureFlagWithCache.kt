/*
 * Wraps a Feature so its enabled state can outlive the process. The first read of isFeatureEnabled
 * computes the state once. If the feature's flag is tied to a running experiment, that state is
 * stored in SharedPreferences under optimizelyFeatureKey; otherwise the entry is removed.
 * cachedIsFeatureEnabled returns the stored value when the flag is unknown or experiment-backed,
 * and the live value otherwise. Each derived value is a per-instance lazy, so experiment data is
 * read once and later changes are not seen.
 */
package com.renvalio.offers.featureflags

import android.content.SharedPreferences
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature

abstract class FeatureFlagWithCache(
    private val preferences: SharedPreferences,
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * Lazy because subclasses override and set optimizelyFeatureKey after this constructor runs,
     * so the key must not be read during construction.
     */
    private val featureEnabledLazy = lazy {
        super.isFeatureEnabled.also { isEnabled ->
            preferences.edit {
                if (hasAssociatedExperiment) {
                    putBoolean(optimizelyFeatureKey, isEnabled)
                } else {
                    remove(optimizelyFeatureKey)
                }
            }
        }
    }

    private val underlyingFeatureFlagLazy = lazy {
        experimentManager
            .allFeatureFlags
            .firstOrNull { it.key == optimizelyFeatureKey }
    }

    private val underlyingFeatureFlagExperimentIdLazy = lazy {
        underlyingFeatureFlag
            ?.experimentIds
            ?.firstOrNull()
    }
    /**
     * Only the flag's first experiment id is checked; a missing flag or an empty id list gives
     * false.
     */
    private val hasAssociatedExperimentLazy = lazy {
        underlyingFeatureFlagExperimentId?.let { experimentId ->
            isExperimentRunning(experimentId)
        } ?: false
    }

    private val underlyingFeatureFlag
        get() = underlyingFeatureFlagLazy.value

    private val underlyingFeatureFlagExperimentId
        get() = underlyingFeatureFlagExperimentIdLazy.value

    val hasAssociatedExperiment
        get() = hasAssociatedExperimentLazy.value


    private val isExperimentRunning: (String) -> Boolean = { experimentId ->
        experimentManager
            .allExperiments
            .any { experiment -> experiment.isRunning && experiment.id == experimentId }
    }

    // Runs the action on a new editor and applies the changes asynchronously.
    private fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
        edit().apply {
            action()
            apply()
        }
    }

    /**
     * Use this instead of [isFeatureEnabled], which does not read the local cache.
     */
    val cachedIsFeatureEnabled: Boolean
        get() {
            // Example: with a running experiment, this returns the stored value (false if none was
            // ever written) until isFeatureEnabled is read and stores its result.
            return if (underlyingFeatureFlag == null || hasAssociatedExperiment) {
                preferences.getBoolean(optimizelyFeatureKey, false)
            } else {
                isFeatureEnabled
            }
        }

    override val isFeatureEnabled: Boolean
        get() = featureEnabledLazy.value
}
