package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * This class is a feature flag definition + its implementation. This way we can
 * abstract away the local key and the type of flag so consumers only need to
 * worry about a single boolean flag.
 */
class MenuEtasFlag(factory: FeatureFactory) : Feature {
    /**
     * Built once in the constructor. The getters, isEnabled and observeEnabled all forward here
     * unchanged.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_ETAS,
        localKey = "feature_menu_etas_inc_marketplace"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    /**
     * Empty, but extension members can still be declared on MenuEtasFlag.Companion.
     */
    companion object
}
