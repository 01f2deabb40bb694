/*
 * Reads one Boolean experiment variable for the Feature that owns the property, looking it up by
 * that feature's optimizelyFeatureKey and the variable name passed to the constructor.
 */
package com.renvalio.experiment.fullstack

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class MenuOffersUseOfferNotificationsDelegate(private val variableName: String) : ReadOnlyProperty<Feature, Boolean> {

    /**
     * Kotlin calls this on every read of the delegated property, so each read asks the experiment
     * manager again and nothing is cached; valueType is fixed to Boolean, so the when always takes
     * the Boolean getter.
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

        // The when result is typed Any?, so it is cast back to the declared Boolean property type.
        return value as Boolean
    }
}
