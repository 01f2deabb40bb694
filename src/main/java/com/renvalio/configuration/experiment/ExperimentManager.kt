package com.renvalio.configuration.experiment

import com.optimizely.ab.config.Experiment
import com.optimizely.ab.config.FeatureFlag

import kotlinx.coroutines.flow.Flow

/**
 * Wraps experiment and feature-flag lookups so callers can swap in FakeExperimentManager. The
 * getters return non-nullable values, so each implementation must choose its own fallback for
 * unknown keys or variables.
 */
interface ExperimentManager {
    /**
     * Represents the state of Optimizely SDK initialisation. It returns {@code true} when SDK is initialised
     */
    fun getInitialisation(): Flow<Boolean>

    /**
     * Initialise Optimizely.
     *
     * @param googleClientId    Google client id
     * @param listeners         List of listeners to be notified about impression events
     */
    fun init(googleClientId: String, listeners: List<ExperimentImpressionListener>)

    /**
     * Re-initialise Optimizely after application upgrade
     */
    fun reinitialiseOnAppUpgrade()

    /**
     * Allow to set attributes to Optimizely object.
     */
    fun setAttributes(newAttributes: Map<String, Any?>)

    /**
     * Allow fetching value of the [experiment]
     */
    fun <T> getVariation(experiment: MultiVariantExperiment<T>): T

    /**
     *  Get the state of [featureKey] feature flag.
     */
    fun isFeatureEnabled(featureKey: String): Boolean

    /**
     * Allow fetching boolean feature variable [featureVariable] value of [featureKey] feature.
     */
    fun getFeatureVariableBoolean(featureKey: String, featureVariable: String): Boolean

    /**
     * Allow fetching integer feature variable [featureVariable] value of [featureKey] feature.
     */
    fun getFeatureVariableInteger(featureKey: String, featureVariable: String): Int

    /**
     * Allow fetching double feature variable [featureVariable] value of [featureKey] feature.
     */
    fun getFeatureVariableDouble(featureKey: String, featureVariable: String): Double

    /**
     * Allow fetching string feature variable [featureVariable] value of [featureKey] feature.
     */
    fun getFeatureVariableString(featureKey: String, featureVariable: String): String

    /**
     * Set forced variant [variantKey] for the experiment [experimentKey]
     */
    fun setForceVariant(experimentKey: String, variantKey: String): Boolean

    /**
     * Fetch the variant for the experiment [key], which was either forced using [setForceVariant] or
     * activated because targeting conditions were met.
     */
    fun getForcedOrActiveVariantForExperimentKey(key: String): String

    /**
     * Force the state for feature [featureKey] to [enabled].
     */
    fun forceFeature(featureKey: String, enabled: Boolean)

    /**
     * Fetch all experiments.
     */
    val allExperiments: List<Experiment>

    /**
     * Fetch all feature flags.
     */
    val allFeatureFlags: List<FeatureFlag>

    /**
     * Allow to track event.
     */
    fun track(eventKey: String, eventTags: Map<String, *>? = null)

    /**
     * Returned as a String so an implementation without a datafile can return a placeholder such
     * as "N/A".
     */
    fun getDataFileRevision(): String
}
