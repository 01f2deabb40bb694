/*
 * Supplies a Boolean property value from an experiment variable. It looks the variable up by the
 * owning feature's key and the name given here, and OffersTextSourceFeature uses it for
 * serp_offers_use_deal_description.
 */
package com.renvalio.experiment.fullstack

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class SerpOffersUseDealDescriptionDelegate(private val variableName: String) : ReadOnlyProperty<Feature, Boolean> {

    /**
     * This runs whenever the delegated property is read, so every read queries the experiment
     * manager afresh; because valueType is set to Boolean, only the Boolean getter branch is
     * reached.
     */
    override fun getValue(thisRef: Feature, property: KProperty<*>): Boolean {
        // Picks the experiment manager getter that matches the property's value type
        val valueType: KClass<*> = Boolean::class
        val value: Any? = when (valueType) {
            Double::class -> thisRef.experimentManager.getFeatureVariableDouble(thisRef.optimizelyFeatureKey, variableName)
            Boolean::class -> thisRef.experimentManager.getFeatureVariableBoolean(thisRef.optimizelyFeatureKey, variableName)
            Int::class -> thisRef.experimentManager.getFeatureVariableInteger(thisRef.optimizelyFeatureKey, variableName)
            String::class -> thisRef.experimentManager.getFeatureVariableString(thisRef.optimizelyFeatureKey, variableName)
            else -> Error()
        }

        // The untyped when result is cast to Boolean to match the property type.
        return value as Boolean
    }
}
