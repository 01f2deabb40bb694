/*
 * Forwards every Feature call to the DARK_MODE_FORCED_ON_WEBVIEWS feature that the factory builds
 * for the key "feature_dark_mode_forced_on_webviews", adding no logic of its own.
 */
package app.featureflags

import flags.FeatureFlag

class DarkModeWebviewsFlag(factory: FeatureFactory) : Feature {

    private val delegate = factory.createFeature(
        FeatureFlag.DARK_MODE_FORCED_ON_WEBVIEWS,
        "feature_dark_mode_forced_on_webviews",
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
