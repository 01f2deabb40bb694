/*
 * Reports the feature available only when both the feature flag and the stored preference are
 * enabled.
 */
package app.branenex

import app.featureflags.BraneNexFeature
import preferences.BasketRepository

class BraneNexAvailability(
    private val braneNexFeatureComposite: BraneNexFeature,
    private val preferences: BasketRepository
) {

    fun isAvailable(): Boolean = braneNexFeatureComposite.isEnabled() && preferences.isBraneNexEnabled()
}
