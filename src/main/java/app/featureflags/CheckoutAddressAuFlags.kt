/*
 * Reports the AU checkout address feature as enabled purely from the country code given at
 * construction. Value lookups and observation still forward to the remote feature.
 */
package app.featureflags

import country.CountryCode
import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public class CheckoutAddressAuFlags public constructor(
    factory: Feature.FeatureFactory,
    countryCode: CountryCode
) : Feature {
    private val factory: Feature.FeatureFactory
    private val flags: Feature
    private val countryCode: CountryCode

    init {
        this.factory = factory
        flags = factory.createFeature(FeatureFlag.CHECKOUT_ADDRESS_AU, "feature_checkout_address_au_feature")
        this.countryCode = countryCode
    }

    override fun getInt(name: String): Int {
        return flags.getInt(name)
    }

    override fun getString(name: String): String? {
        return flags.getString(name)
    }

    override fun getBoolean(name: String): Boolean {
        return flags.getBoolean(name)
    }

    // Enabled only for the Australian market.
    override fun isEnabled(): Boolean {
        // The remote feature's own enabled state is not consulted here.
        return countryCode == CountryCode.AU
    }

    override fun observeEnabled(): Flow<Boolean> {
        // Emits the remote feature's state, so its values can differ from isEnabled, which follows
        // the country.
        return flags.observeEnabled()
    }

    public companion object
}
