package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentImpression
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

interface Feature {

    val featureFlagManager: FeatureFlagManager
    val experimentManager: ExperimentManager

    val optimizelyFeatureKey: String
    val featureFlag: Flag

    /**
     * Both must be on; && short-circuits, so the experiment manager is not consulted when the
     * local flag is off.
     */
    val isFeatureEnabled: Boolean
        get() = featureFlagManager.isFlagEnabled(featureFlag) && experimentManager.isFeatureEnabled(optimizelyFeatureKey)

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    fun isEnabled(): Boolean = isFeatureEnabled
}

/**
 * Delegate that fetches a particular Optimizely feature variable by type [T]
 *
 * @param name the variable key.
 */
inline fun <reified T : Any> featureVariableDelegate(name: String) =
    object : ReadOnlyProperty<Feature, T> {
        // Reads the variable through the experiment manager on every property access and keeps no
        // copy, so each read returns the current value.
        override fun getValue(thisRef: Feature, property: KProperty<*>): T = thisRef.getVariable(name)
    }

/**
 * Fetches a value of the particular feature type
 *
 * @param name the variable key.
 */
inline fun <reified T : Any> Feature.getVariable(name: String): T = when (T::class) {
    // Reified T lets the class check pick the typed getter at runtime; Kotlin Int goes to the
    // integer getter.
    Double::class -> experimentManager.getFeatureVariableDouble(optimizelyFeatureKey, name)
    Boolean::class -> experimentManager.getFeatureVariableBoolean(optimizelyFeatureKey, name)
    Int::class -> experimentManager.getFeatureVariableInteger(optimizelyFeatureKey, name)
    String::class -> experimentManager.getFeatureVariableString(optimizelyFeatureKey, name)
    else -> Error()
} as T

/**
 * Helper extension that runs [block] only if the feature is enabled
 */
inline fun Feature.ifEnabled(block: () -> Unit) {
    if (isFeatureEnabled) block()
}

/**
 * Returns `true` if the experiment key of [impression] contains this feature's key.
 */
fun Feature.isFeatureExperimentImpression(impression: ExperimentImpression): Boolean =
    impression.experimentKey.contains(optimizelyFeatureKey)

/**
 * Executes [block] on the feature for every true value emitted by the experiment manager's initialisation flow.
 */
suspend inline fun <reified T : Feature> T.safeQuery(crossinline block: T.() -> Unit) {
    // Runs block again for every true emission from initialisation (false is skipped), and suspends
    // the caller for as long as that collection runs.
    this.experimentManager.getInitialisation().collect {
        if (it) block(this)
    }
}
