/*
 * Feature for refreshing tokens before they expire, built from its flag through the factory, with
 * a refreshPeriodMinutes value read through the delegated Feature.
 */
package app.account.features

import app.featureflags.Feature
import app.featureflags.FeatureFlag
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class PreemptiveRefreshTokenFeature(
    factory: Feature.FeatureFactory
) : Feature by factory.createFeature(
    FeatureFlag.ACCOUNT_PREEMPTIVE_REFRESH_TOKEN,
    "feature_account_preemptive_refresh_token"
) {
    // in minutes
    val refreshPeriodMinutes: Int by ReadOnlyProperty<Feature, Int> { thisRef, _ ->
        val name = "refreshPeriodMinutes"
        // reads the flag value with the getter matching the property type
        val type: KClass<*> = Int::class
        // type is fixed to Int::class, so the Int branch runs and the value comes from
        // getInt("refreshPeriodMinutes") on each property read.
        val value: Any? = when (type) {
            Boolean::class -> thisRef.getBoolean(name)
            Int::class -> thisRef.getInt(name)
            String::class -> thisRef.getString(name)
            else -> Error()
        }
        value as Int
    }

    companion object
}
