/*
 * Property delegate that, on every read, asks the owning feature's experiment manager for the Int
 * variable under its stored key and the feature's key.
 */
package com.renvalio.experiment.fullstack

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExampleFeatureWithVariablesIntegerDelegate(private val key: String) : ReadOnlyProperty<Feature, Int> {

    override fun getValue(thisRef: Feature, property: KProperty<*>): Int {
        return thisRef.experimentManager.getFeatureVariableInteger(thisRef.optimizelyFeatureKey, key) as Int
    }
}
