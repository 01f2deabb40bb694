/*
 * Maps the cuisine carousel see-more toggle to one of three destinations by combining the
 * feature's enabled state with a boolean feature variable read through featureVariableDelegate.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class CuisineCarouselSeeMoreFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    enum class Variant {
        DEFAULT,
        GOTO_SERP,
        GOTO_CUISINE_FILTER
    }

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.RECOMMENDED_CUISINE_SEE_ALL

    /**
     * Read from the experiment's feature variable on every access.
     */
    private val goToFilter: Boolean by featureVariableDelegate<Boolean>("go_to_filters")

    /**
     * Recomputed on every read. When the feature is disabled, both && checks short-circuit, so
     * go_to_filters is not read and the result is DEFAULT. When it is enabled, true gives
     * GOTO_CUISINE_FILTER and false gives GOTO_SERP.
     */
    val variant: Variant
        get() = when {
            isFeatureEnabled && goToFilter -> Variant.GOTO_CUISINE_FILTER
            isFeatureEnabled && !goToFilter -> Variant.GOTO_SERP
            else -> Variant.DEFAULT
        }

    companion object {
        const val KEY = "feature_cuisine_see_more"
    }
}
