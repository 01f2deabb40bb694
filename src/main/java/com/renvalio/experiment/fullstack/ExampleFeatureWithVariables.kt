/*
 * Example feature that exposes four typed remote variables as read-only properties. Each property
 * forwards to a delegate, and the delegate asks the experiment manager for its variable under this
 * feature's key "sample_feature". Because values are fetched on every property read and never
 * cached, two reads can return different values if the remote configuration changes in between.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

class ExampleFeatureWithVariables(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = "sample_feature"
    override val featureFlag = Flag.TEST_FLAG

    /**
     * A delegate stores only its variable key; the feature key comes from the owning instance at
     * read time.
     */
    private val booleanVarDelegate: ExampleFeatureWithVariablesBooleanDelegate = ExampleFeatureWithVariablesBooleanDelegate("sample_feature_boolean")
    private val stringVarDelegate: ExampleFeatureWithVariablesStringDelegate = ExampleFeatureWithVariablesStringDelegate("sample_feature_string")
    private val integerVarDelegate: ExampleFeatureWithVariablesIntegerDelegate = ExampleFeatureWithVariablesIntegerDelegate("sample_feature_integer")
    private val doubleVarDelegate: ExampleFeatureWithVariablesDoubleDelegate = ExampleFeatureWithVariablesDoubleDelegate("sample_feature_double")

    val booleanVar by booleanVarDelegate
    val stringVar by stringVarDelegate
    val integerVar by integerVarDelegate
    val doubleVar by doubleVarDelegate
}
