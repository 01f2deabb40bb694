/*
 * Property delegate that, on every read, asks the owning feature's experiment manager for the
 * Boolean variable under its stored key and the feature's key.
 */
package com.renvalio.experiment.fullstack

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExampleFeatureWithVariablesBooleanDelegate(private val key: String) : ReadOnlyProperty<Feature, Boolean> {

    override fun getValue(thisRef: Feature, property: KProperty<*>): Boolean {
        return thisRef.experimentManager.getFeatureVariableBoolean(thisRef.optimizelyFeatureKey, key) as Boolean
    }
}
