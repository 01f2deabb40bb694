/*
 * Exposes the delivery-note title and hint texts by reading string variables of the
 * "delivery_note_description" feature from the ExperimentManager, next to the feature flag
 * required by Feature. Each property read goes through its delegate, which queries the manager
 * again on every access, with no caching.
 */
package com.renvalio.checkout

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DeliveryNotesFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey = "delivery_note_description"
    override val featureFlag: Flag = Flag.DELIVERY_NOTE_DESCRIPTION
    /**
     * Both delegates take the feature key from thisRef.optimizelyFeatureKey, so title reads
     * variable "delivery_note_description" and hint reads "delivery_note_hint" within the same
     * feature.
     */
    val title: String by TitleDelegate(key = "delivery_note_description")
    val hint: String by HintDelegate(key = "delivery_note_hint")

    // Reads the feature variable through the getter matching the declared type; here always String.
    private class TitleDelegate(
        private val key: String
    ) : ReadOnlyProperty<Feature, String> {
        override fun getValue(thisRef: Feature, property: KProperty<*>): String {
            // The when yields Any, and the as String cast narrows it. Because the subject is the
            // constant String::class, only the String branch can match.
            return when (String::class) {
                Boolean::class -> thisRef.experimentManager.getFeatureVariableBoolean(thisRef.optimizelyFeatureKey, key)
                Int::class -> thisRef.experimentManager.getFeatureVariableInteger(thisRef.optimizelyFeatureKey, key)
                String::class -> thisRef.experimentManager.getFeatureVariableString(thisRef.optimizelyFeatureKey, key)
                Double::class -> thisRef.experimentManager.getFeatureVariableDouble(thisRef.optimizelyFeatureKey, key)
                else -> Error()
            } as String
        }
    }

    /**
     * Identical to TitleDelegate apart from the key it receives, so a change to the lookup has to
     * be made in both.
     */
    private class HintDelegate(
        private val key: String
    ) : ReadOnlyProperty<Feature, String> {
        override fun getValue(thisRef: Feature, property: KProperty<*>): String {
            return when (String::class) {
                Boolean::class -> thisRef.experimentManager.getFeatureVariableBoolean(thisRef.optimizelyFeatureKey, key)
                Int::class -> thisRef.experimentManager.getFeatureVariableInteger(thisRef.optimizelyFeatureKey, key)
                String::class -> thisRef.experimentManager.getFeatureVariableString(thisRef.optimizelyFeatureKey, key)
                Double::class -> thisRef.experimentManager.getFeatureVariableDouble(thisRef.optimizelyFeatureKey, key)
                else -> Error()
            } as String
        }
    }
}
