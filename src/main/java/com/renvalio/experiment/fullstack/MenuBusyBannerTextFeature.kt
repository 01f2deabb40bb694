/*
 * Supplies a menu busy-banner title and subtitle for each country. Both are read as string
 * variables from the experiment manager, under a key that joins the base key with the injected
 * country code.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MenuBusyBannerTextFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {

    /**
     * The key is fixed at construction. For example, if the country code lowercases to "it", the
     * key is "feature_global_menu_busy_banner_text_it".
     */
    override val optimizelyFeatureKey = "${KEY}_${countryCode.toLowerCaseString()}"

    override val featureFlag = Flag.MENU_BUSY_BANNER_TEXT

    private val titleDelegate: ReadOnlyProperty<Feature, String> =
        FeatureVariableStringDelegate("busy_banner_title")
    private val subtitleDelegate: ReadOnlyProperty<Feature, String> =
        FeatureVariableStringDelegate("busy_banner_subtitle")

    /**
     * The delegate fields must be declared above these properties, because delegation reads them
     * during initialization and would otherwise receive null.
     */
    val title: String by titleDelegate
    val subtitle: String by subtitleDelegate

    private class FeatureVariableStringDelegate(private val key: String) :
        ReadOnlyProperty<Feature, String> {
        /**
         * This runs on every read, so values are never cached, and a null variable makes the cast
         * throw.
         */
        override fun getValue(thisRef: Feature, property: KProperty<*>): String {
            return thisRef.experimentManager.getFeatureVariableString(
                thisRef.optimizelyFeatureKey,
                key
            ) as String
        }
    }

    companion object {
        const val KEY = "feature_global_menu_busy_banner_text"
    }
}
