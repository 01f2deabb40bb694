package app.featureflags

import flags.FeatureFlag
import mobileservices.MobileServicesChecker

/**
 * Overrides isEnabled() so that mobile services availability is taken into account.
 *
 * The other [Feature] methods, such as [Feature.getBoolean] and [Feature.observeEnabled],
 * return the values of the wrapped feature.
 */
class UsabillaFlag(private val factory: FeatureFactory, private val mobileServicesChecker: MobileServicesChecker) : Feature {

    private val usabillaFlag = create(factory)

    override fun getInt(name: String) = usabillaFlag.getInt(name)

    override fun getString(name: String) = usabillaFlag.getString(name)

    override fun getBoolean(name: String) = usabillaFlag.getBoolean(name)

    /**
     * Mobile services are checked first, and && stops there when they are unavailable, so no
     * feature is created. Otherwise the result comes from a feature the factory creates on each
     * call.
     */
    override fun isEnabled(): Boolean = !mobileServicesChecker.isUnavailable() && create(factory).isEnabled()

    override fun observeEnabled() = usabillaFlag.observeEnabled()

    companion object {

        // Used by both the property and isEnabled, so they share one flag and key.
        fun create(
            factory: FeatureFactory
        ): Feature =
            factory.createFeature(
                FeatureFlag.USABILLA,
                FlagKey.USABILLA
            )

        private object FlagKey {
            const val USABILLA = "feature_usabilla"
        }
    }
}
