/*
 * Links the menu hero image feature flag to an experiment key chosen by country, taking the
 * experiment and flag managers and the country code through constructor injection.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject

/**
 * The class is open, and override properties in an open class stay open, so a subclass can replace
 * the key or the flag.
 */
open class MenuHeroCloudinaryFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    countryCode: CountryCode
) : Feature {

    /**
     * Built once at construction, so the key stays fixed for the instance; a country code whose
     * lowercase string is "nl" gives legacy_menu_hero_image_cloudinary_nl.
     */
    override val optimizelyFeatureKey: String = "legacy_menu_hero_image_cloudinary_${countryCode.toLowerCaseString()}"

    override val featureFlag: Flag = Flag.MENU_HERO_IMAGE_CLOUDINARY
}
