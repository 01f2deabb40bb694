/*
 * Exposes the LANGUAGE_SELECTOR flag by delegating every Feature member to the factory-built
 * object.
 */
package app.featureflags

import flags.FeatureFlag

class LanguageSelectorFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
    FeatureFlag.LANGUAGE_SELECTOR,
    "feature_language_selector"
) {
    companion object
}
