package com.renvalio.menu.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

/**
 * Whether the menu's service info offers the delivery fees info (the fee bands dialog).
 */
class MenuDeliveryFeesInfoFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.MENU_DELIVERY_FEES_INFO

    companion object {
        const val KEY = "feature_menu_delivery_fees_info"
    }
}
