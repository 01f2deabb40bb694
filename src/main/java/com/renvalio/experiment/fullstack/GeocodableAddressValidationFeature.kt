package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

/**
 * Geocodable Address Validation feature
 *
 * @property experimentManager The optimizely experiment manager
 * @property featureFlagManager The optimizely feature flag manager
 */
open class GeocodableAddressValidationFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * A compile-time constant, so other code can use the key without an instance.
     */
    companion object {
        /**
         * Feature key to be used optimizely
         */
        const val KEY = "feature_geocodable_address_validation"
    }

    // The feature key.
    override val optimizelyFeatureKey = KEY

    // The feature flag.
    override val featureFlag: Flag = Flag.GEOCODABLE_ADDRESS_VALIDATION

    /**
     * Both variables are read from Optimizely under this feature's key on each access, so a later
     * read can return a different value.
     */
    val shouldValidateNewAndEditedAddresses: Boolean by featureVariableDelegate<Boolean>("shouldValidateNewAndEditedAddresses")

    /**
     * Read as Int; the name must match the variable key exactly.
     */
    val maximumValidationAttempts: Int by featureVariableDelegate<Int>("maximumValidationAttempts")
}
