/*
 * Wraps LOCATION_GLOBAL_ADDRESS_SEARCH by delegation, and its key has no "feature_" prefix.
 */
package app.featureflags

import flags.FeatureFlag

class LocationGlobalAddressSearchFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
    FeatureFlag.LOCATION_GLOBAL_ADDRESS_SEARCH,
    "location_global_address_search"
) {
    companion object
}
