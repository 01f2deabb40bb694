/*
 * A read-only delegate for Feature properties that looks up a boolean experiment variable afresh
 * on every access.
 */
package com.renvalio.serp.featureflags

import com.renvalio.experiment.fullstack.Feature
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DishSuggestionCategoriesDelegate(private val variableKey: String) :
    ReadOnlyProperty<Feature, Boolean> {
    override fun getValue(thisRef: Feature, property: KProperty<*>): Boolean {
        // The variable is read under the owner's own feature key, so one delegate type serves any
        // Feature.
        return thisRef.experimentManager.getFeatureVariableBoolean(
            thisRef.optimizelyFeatureKey,
            variableKey
        )
    }
}
