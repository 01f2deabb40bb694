/*
 * Provides a Boolean property delegate that looks up a variable by name under the owning Feature's
 * key, so a feature class can declare a remote variable with one "by" line.
 */
package com.renvalio.experiment.fullstack

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Reads the named feature variable of the owning feature from its experiment manager.
internal class SerpDishSearchVariableDelegate(private val variableName: String) : ReadOnlyProperty<Feature, Boolean> {

    /**
     * The when matches Boolean::class, so the call made is getFeatureVariableBoolean with the
     * owner's optimizelyFeatureKey and variableName. Its result is cast to Boolean and returned on
     * each property read.
     */
    override fun getValue(thisRef: Feature, property: KProperty<*>): Boolean =
        @Suppress("UNCHECKED_CAST")
        when (Boolean::class as KClass<*>) {
            Boolean::class -> thisRef.experimentManager.getFeatureVariableBoolean(thisRef.optimizelyFeatureKey, variableName)
            Int::class -> thisRef.experimentManager.getFeatureVariableInteger(thisRef.optimizelyFeatureKey, variableName)
            Double::class -> thisRef.experimentManager.getFeatureVariableDouble(thisRef.optimizelyFeatureKey, variableName)
            String::class -> thisRef.experimentManager.getFeatureVariableString(thisRef.optimizelyFeatureKey, variableName)
            else -> Error()
        } as Boolean
}
