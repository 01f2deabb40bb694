package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * This class is a feature flag definition + its implementation. This way we can
 * abstract away the local key and the type of flag so consumers only need to
 * worry about a single boolean flag.
 */
class MenuRemoteItemSearchFlag(factory: FeatureFactory) : Feature {
    /**
     * Built once per instance from the flag and local key given here.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_REMOTE_ITEM_SEARCH,
        localKey = "feature_menu_remote_item_search"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    /**
     * Empty, but extension members can still be declared on MenuRemoteItemSearchFlag.Companion.
     */
    companion object
}
