/*
 * Forwards each Feature method to a Google Pay voucher feature that is created once from the
 * factory, with no local defaults or conditions.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public open class GooglePayVoucherFlags public constructor(factory: Feature.FeatureFactory) : Feature {
    private val flags: Feature

    init {
        // Created in init so the flags field is set before any forwarded method can run.
        flags = factory.createFeature(FeatureFlag.GOOGLE_PAY_VOUCHER, "feature_google_pay_voucher")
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

    override fun isEnabled(): Boolean {
        return flags.isEnabled()
    }

    override fun observeEnabled(): Flow<Boolean> {
        return flags.observeEnabled()
    }

    public companion object
}
