/*
 * Exposes the MENU_DSA_FEE_TRANSPARENCY_ENABLED flag as a Feature by forwarding each getter,
 * isEnabled and observeEnabled call to a single delegate built by the factory.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

class MenuDsaFeeTransparencyFlag(factory: FeatureFactory) : Feature {
    /**
     * Built once at construction; the flag constant and local key chosen here decide what all five
     * overrides return.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_DSA_FEE_TRANSPARENCY_ENABLED,
        localKey = "menu_dsa_fee_transparency_enabled",
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
