/*
 * Describes the home offer banner feature and maps its integer "position" variable to where the
 * banner is placed. A generic property delegate fetches feature variables from the experiment
 * manager, choosing the getter by the type of the property it backs. Because _position is an Int,
 * it is read through getFeatureVariableInteger.
 */
package com.renvalio.offers.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class HomeOfferBannerFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * Nothing is cached here: every read of position asks the experiment manager again.
     */
    private val _position: Int by featureVariableDelegate("position")

    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.HOME_OFFER_BANNER

    /**
     * Example: a variable value of 1 gives UNDER_RECOMMENDATIONS; 0, 2 or any other value gives
     * UNDER_CUISINES.
     */
    val position: Position
        get() = when (_position) {
            1 -> Position.UNDER_RECOMMENDATIONS
            else -> Position.UNDER_CUISINES
        }

    // Reads the named feature variable from the experiment manager, typed by the delegated property.
    private inline fun <reified T : Any> featureVariableDelegate(
        variableName: String
    ): ReadOnlyProperty<Feature, T> = object : ReadOnlyProperty<Feature, T> {

        // The key comes from thisRef at read time, after construction, so the delegate can be
        // created before optimizelyFeatureKey is initialised.
        override fun getValue(thisRef: Feature, property: KProperty<*>): T {
            // The reified type picks the getter; only Boolean, String, Int and Double are mapped.
            return when (T::class) {
                Boolean::class -> {
                    thisRef.experimentManager.getFeatureVariableBoolean(thisRef.optimizelyFeatureKey, variableName)
                }
                String::class -> {
                    thisRef.experimentManager.getFeatureVariableString(thisRef.optimizelyFeatureKey, variableName)
                }
                Int::class -> {
                    thisRef.experimentManager.getFeatureVariableInteger(thisRef.optimizelyFeatureKey, variableName)
                }
                Double::class -> {
                    thisRef.experimentManager.getFeatureVariableDouble(thisRef.optimizelyFeatureKey, variableName)
                }
                else -> Error()
            } as T
        }
    }

    companion object {
        const val KEY = "feature_home_offer_banner"
    }

    enum class Position {
        UNDER_RECOMMENDATIONS,
        UNDER_CUISINES
    }
}
