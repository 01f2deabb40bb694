/*
 * Wraps the DATA_CONSENT feature from the factory and forwards every Feature call to it. It also
 * exposes consentValidityPeriodDays as an Int, read through a private property delegate that calls
 * back into this object's getInt.
 */
package app.featureflags

import flags.FeatureFlag
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class DataConsentFlag(
    factory: FeatureFactory,
) : Feature {

    private val delegate =
        factory.createFeature(
            FeatureFlag.DATA_CONSENT,
            "feature_data_consent",
        )

    /**
     * Each access runs getInt("consent_validity_period"), which forwards to the wrapped feature,
     * so the value is read afresh every time and not cached.
     */
    val consentValidityPeriodDays: Int by ConsentValidityDelegate("consent_validity_period")

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object {
        private class ConsentValidityDelegate(private val key: String) : ReadOnlyProperty<Feature, Int> {

            override fun getValue(thisRef: Feature, property: KProperty<*>): Int {
                // Reads the value with the getter matching the property's type
                val type: KClass<*> = Int::class
                // The type is fixed to Int::class, so this when takes the getInt branch, and its
                // result already matches the Int cast below.
                return when (type) {
                    Boolean::class -> thisRef.getBoolean(key)
                    Int::class -> thisRef.getInt(key)
                    String::class -> thisRef.getString(key)
                    else -> Error()
                } as Int
            }
        }
    }
}
