/*
 * Gates the ANZ checkout customer details flag by country. Only AU or NZ reach the flag, built
 * afresh on each call, and every other country code returns false without reading it. Other
 * Feature members use a flag built at construction with the same key.
 */
package app.featureflags

import config.CountryCode
import flags.FeatureFlag

class CheckoutNewCustomerDetailsAnzFeature(
    private val factory: Feature.FeatureFactory,
    private val countryCode: CountryCode,
) : Feature by factory.createFeature(
    FeatureFlag.CHECKOUT_NEW_CUSTOMER_DETAILS_ANZ,
    "feature_checkout_new_customer_details_anz"
) {
    override fun isEnabled(): Boolean {
        return if (CountryCode.AU == countryCode || CountryCode.NZ == countryCode) {
             factory.createFeature(
                FeatureFlag.CHECKOUT_NEW_CUSTOMER_DETAILS_ANZ,
                "feature_checkout_new_customer_details_anz"
            ).isEnabled()
        } else {
            false
        }
    }

    companion object
}
