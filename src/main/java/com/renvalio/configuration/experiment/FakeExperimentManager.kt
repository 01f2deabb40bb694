/*
 * Stores forced values in one shared map and answers ExperimentManager queries from it, with fixed
 * results for the rest. Experiments and feature flags are looked up by their own key, and feature
 * variables by "featureKey/featureVariable". Missing entries fall back to false, 0, 0.0 or an
 * empty string. Call clear between uses, because the object keeps its state.
 */
package com.renvalio.configuration.experiment

import com.optimizely.ab.config.Experiment
import com.optimizely.ab.config.FeatureFlag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// In-memory ExperimentManager that returns the values stored with setForceVariant
object FakeExperimentManager : ExperimentManager {
    /**
     * Values may be of any type, so reading one as the wrong type throws ClassCastException.
     */
    private val forcedValues: MutableMap<String, Any> = mutableMapOf()

    fun clear() {
        forcedValues.clear()
    }

    override fun <T> getVariation(experiment: MultiVariantExperiment<T>): T {
        // When nothing is stored for the key, the unchecked cast passes null through as T.
        return forcedValues[experiment.experimentKey] as T
    }

    fun setForceVariant(experimentKey: String, value: Any) {
        forcedValues[experimentKey] = value
    }

    override fun getInitialisation(): Flow<Boolean> = flowOf(true)

    override fun init(googleClientId: String, listeners: List<ExperimentImpressionListener>) {
        // No-op
    }

    override fun reinitialiseOnAppUpgrade() {
        // No-op
    }

    override fun track(eventKey: String, eventTags: Map<String, *>?) {
        // No-op
    }

    override val allExperiments: List<Experiment>
        get() = emptyList()

    /**
     * Reads the same map as experiments, so a feature and an experiment with the same key share
     * one entry.
     */
    override fun isFeatureEnabled(featureKey: String): Boolean = (forcedValues[featureKey] ?: false) as Boolean

    override fun setAttributes(newAttributes: Map<String, Any?>) {
        // No-op
    }

    override val allFeatureFlags: List<FeatureFlag>
        get() = emptyList()

    override fun getForcedOrActiveVariantForExperimentKey(key: String): String = "N/A"

    override fun forceFeature(featureKey: String, enabled: Boolean) {
        // No-op
    }

    override fun getFeatureVariableBoolean(
        featureKey: String,
        featureVariable: String
    ): Boolean {
        // For example, featureKey "promo" with featureVariable "enabled" reads the entry stored
        // under "promo/enabled".
        return (forcedValues["$featureKey/$featureVariable"] ?: false) as Boolean
    }

    override fun getFeatureVariableDouble(
        featureKey: String,
        featureVariable: String
    ): Double {
        return (forcedValues["$featureKey/$featureVariable"] ?: 0.0) as Double
    }

    override fun getFeatureVariableInteger(
        featureKey: String,
        featureVariable: String
    ): Int {
        return (forcedValues["$featureKey/$featureVariable"] ?: 0) as Int
    }

    override fun getFeatureVariableString(
        featureKey: String,
        featureVariable: String
    ): String {
        return (forcedValues["$featureKey/$featureVariable"] ?: "") as String
    }

    /**
     * Unlike the two-argument Any overload, this stores nothing and only reports true.
     */
    override fun setForceVariant(experimentKey: String, variantKey: String): Boolean = true

    override fun getDataFileRevision(): String = "N/A"

}
