package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

/**
 * A wrapper for the Full-stack feature feature_orders_driver_reassign_order_status
 *
 * This class provides private delegated variables from Optimizely.
 */
class OrdersDriverReassignOrderStatusFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY
    /**
     * The flag name is not derived from KEY, so renaming either one leaves this pairing in place.
     */
    override val featureFlag = Flag.ORDERS_AWAITING_DRIVER_REASSIGN_ORDER_STATUS

    /**
     * These delegates are read only through the getters below. There, && skips them whenever
     * isFeatureEnabled is false.
     */
    private val driverReassignInStatusBarEnabled: Boolean by featureVariableDelegate<Boolean>(DRIVER_REASSIGN_IN_STATUS_BAR_ENABLED)
    private val driverReassignInHelpEnabled: Boolean by featureVariableDelegate<Boolean>(DRIVER_REASSIGN_IN_HELP_ENABLED)

    /**
     * Checks if the global feature flag is enabled, then checks if the variable in the feature is enabled
     *
     * @return true if the feature is active and the specific variable is enabled in that feature
     */
    val isEnabledInHelp: Boolean
        get() = isFeatureEnabled && driverReassignInHelpEnabled

    /**
     * Checks if the global feature flag is enabled, then checks if the variable in the feature is enabled
     *
     * @return true if the feature is active and the specific variable is enabled in that feature
     */
    val isEnabledInStatusBar: Boolean
        get() = isFeatureEnabled && driverReassignInStatusBarEnabled

    /**
     * The variable names must match the ones defined on the Optimizely feature. A mismatch makes a
     * delegate look up a different variable.
     */
    companion object {
        const val KEY = "feature_orders_driver_reassign_order_status"
        const val DRIVER_REASSIGN_IN_STATUS_BAR_ENABLED = "driver_reassign_in_status_bar_enabled"
        const val DRIVER_REASSIGN_IN_HELP_ENABLED = "driver_reassign_in_help_enabled"
    }
}
