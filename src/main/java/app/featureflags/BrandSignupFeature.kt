/*
 * Forwards Feature calls to a managed feature for ORDERS_BRAND_SIGNUP and also serves per-brand
 * marketing info. That info comes from the remote brandData string, which is read through a
 * delegated property and decoded lazily into a BrandMarketingResponse. It is then looked up by
 * brand id.
 */
package app.featureflags

import flags.FeatureFlag
import com.renvalio.experiment.fullstack.BrandMarketingInfo
import com.renvalio.experiment.fullstack.BrandMarketingResponse
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KProperty

internal class BrandSignupFeature(
    factory: Feature.FeatureFactory
) : Feature {

    private val delegate =
        factory.createFeature(FeatureFlag.ORDERS_BRAND_SIGNUP, "feature_order_details_brand_signup")
    private val remoteBrandData: String by FeatureValueDelegate("brandData")
    /**
     * Decoded only on first successful access and cached afterwards; if decoding throws, a later
     * access tries again.
     */
    private val brandMarketingJson: BrandMarketingResponse by lazy {
        val json = Json
        val brandMarketingText = remoteBrandData
        json.decodeFromString(BrandMarketingResponse.serializer(), brandMarketingText)
    }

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

    override fun observeEnabled(): Flow<Boolean> {
        return delegate.observeEnabled()
    }

    fun getBrandMarketingInfo(brandId: String): BrandMarketingInfo? {
        // Decode errors thrown while reading brandMarketingJson happen inside this block and come
        // back as null, for example the NOT FOUND fallback, which is not JSON. A brand id with no
        // entry also yields null.
        return runCatching {
            return brandMarketingJson.data[brandId]
        }.getOrNull()
    }

    class FeatureValueDelegate(
        private val key: String
    ) {

        operator fun getValue(
            thisRef: Feature,
            property: KProperty<*>
        ): String {
            // Resolves through this class's getString, so a missing brandData key yields the
            // delegate's fallback string.
            return thisRef.getString(key)
        }
    }

    companion object
}
