/*
 * Wraps the CHECKOUT_MARKETING_CONSENT feature that the factory creates under the key
 * "feature_checkout_marketing_consent", and passes every Feature call, including enabled
 * observation, to it unchanged.
 */
package app.featureflags

import flags.FeatureFlag
import observable.ObservableValue

class CheckoutMarketingConsentFlag(
    factory: FeatureFactory,
) : Feature {

    /**
     * Created once at construction, so all calls on this instance share the same underlying
     * feature object.
     */
    private val delegate =
        factory.createFeature(
            FeatureFlag.CHECKOUT_MARKETING_CONSENT,
            "feature_checkout_marketing_consent",
        )

    override fun getInt(name: String): Int {
        return delegate.getInt(name)
    }

    override fun getString(name: String): String {
        return delegate.getString(name)
    }

    override fun getBoolean(name: String): Boolean {
        return delegate.getBoolean(name)
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun observeEnabled(): ObservableValue<Boolean> {
        return delegate.observeEnabled()
    }

    companion object
}
