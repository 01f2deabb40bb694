/*
 * Exposes two Boolean switches from the experiment keyed feature_offers_text_source, each read
 * through its own delegate. A switch is true only when the feature is enabled and its variable is
 * true, and the variable is queried again every time the switch is checked.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class OffersTextSourceFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.OFFERS_TEXT_SOURCE

    /**
     * Both delegates receive this instance as thisRef, so they look up their variables under this
     * class's optimizelyFeatureKey.
     */
    private val serpOffersUseDealDescription: Boolean by SerpOffersUseDealDescriptionDelegate("serp_offers_use_deal_description")
    private val menuOffersUseOfferNotifications: Boolean by MenuOffersUseOfferNotificationsDelegate(MENU_VARIABLE_NAME)

    /**
     * && short-circuits, so when isFeatureEnabled is false the delegate is never read and the
     * experiment manager is not queried for the variable.
     */
    fun isMenuOffersUseOfferNotificationsEnabled() = isFeatureEnabled && menuOffersUseOfferNotifications

    /**
     * This follows the same rule with the deal description variable: enabled and true gives true,
     * and any other combination gives false.
     */
    fun isSerpOffersUseDealDescriptionEnabled() = isFeatureEnabled && serpOffersUseDealDescription

    companion object {
        const val KEY = "feature_offers_text_source"
        const val MENU_VARIABLE_NAME = "menu_offers_use_offer_notifications"
    }
}
