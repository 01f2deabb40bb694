/*
 * Gates the ES checkout customer details flag by country. Only CountryCode.ES reads the flag,
 * built afresh from the factory on each call, and any other country returns false. Other Feature
 * members use the flag built at construction.
 */
package app.featureflags

import config.CountryCode
import flags.FeatureFlag

class CheckoutNewCustomerDetailsEsFeature(
    private val factory: Feature.FeatureFactory,
    private val countryCode: CountryCode,
) : Feature by factory.createFeature(
    FeatureFlag.CHECKOUT_NEW_CUSTOMER_DETAILS_ES,
    "feature_checkout_new_customer_details_es"
) {

    override fun isEnabled(): Boolean {
        return if (CountryCode.ES == countryCode) {
            factory.createFeature(
                FeatureFlag.CHECKOUT_NEW_CUSTOMER_DETAILS_ES,
                "feature_checkout_new_customer_details_es"
            ).isEnabled()
        } else {
            false
        }
    }

    companion object
}
