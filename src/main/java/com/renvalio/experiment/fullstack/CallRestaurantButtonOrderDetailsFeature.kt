/*
 * Builds a country-specific experiment key for the call-restaurant button on order details; the
 * country code is used only at construction and is not kept as a property.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

class CallRestaurantButtonOrderDetailsFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    countryCode: CountryCode
) : Feature {

    /**
     * Separator is written inline here, so a lowercase code "xx" gives
     * "feature_call_restaurant_button_order_details_xx".
     */
    override val optimizelyFeatureKey: String =
        "feature_call_restaurant_button_order_details_${countryCode.toLowerCaseString()}"
    override val featureFlag = Flag.CALL_RESTAURANT_BUTTON_ORDER_DETAILS

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    override fun isEnabled() = super.isEnabled()
}
