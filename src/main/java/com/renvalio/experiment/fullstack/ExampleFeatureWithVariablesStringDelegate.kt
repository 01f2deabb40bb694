/*
 * Property delegate that, on every read, asks the owning feature's experiment manager for the
 * String variable under its stored key and the feature's key.
 */
package com.renvalio.experiment.fullstack

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExampleFeatureWithVariablesStringDelegate(private val key: String) : ReadOnlyProperty<Feature, String> {

    override fun getValue(thisRef: Feature, property: KProperty<*>): String {
        return thisRef.experimentManager.getFeatureVariableString(thisRef.optimizelyFeatureKey, key) as String
    }
}
