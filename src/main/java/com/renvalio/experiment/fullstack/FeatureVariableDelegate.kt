/*
 * Exposes an integer feature variable as a read-only delegated property, querying the owning
 * Feature's experiment manager under that feature's key on each access, with no caching.
 */
package com.renvalio.experiment.fullstack

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FeatureVariableDelegate(
    private val variableName: String,
) : ReadOnlyProperty<Feature, Int> {

    override fun getValue(thisRef: Feature, property: KProperty<*>): Int {
        return thisRef.experimentManager.getFeatureVariableInteger(thisRef.optimizelyFeatureKey, variableName) as Int
    }
}
