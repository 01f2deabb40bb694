/*
 * Property delegate that, on every read, asks the owning feature's experiment manager for the
 * Double variable under its stored key and the feature's key.
 */
package com.renvalio.experiment.fullstack

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExampleFeatureWithVariablesDoubleDelegate(private val key: String) : ReadOnlyProperty<Feature, Double> {

    override fun getValue(thisRef: Feature, property: KProperty<*>): Double {
        return thisRef.experimentManager.getFeatureVariableDouble(thisRef.optimizelyFeatureKey, key) as Double
    }
}
