/*
 * Wraps the STAMP_CARDS feature and forwards every Feature call to it, adding a
 * page-implementation choice read as a string from that same feature. The string is mapped to a
 * TelleNiaPageImplementation value, whose own FeatureFlag is then checked through
 * FeatureFlagManager. All of these are worked out again on each property access.
 */
package app.featureflags

import flagmanager.FeatureFlagManager
import flags.FeatureFlag
import java.util.Locale
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import logging.logException
import observable.ObservableValue

class TelleNiaFlag(
    factory: FeatureFactory,
    private val featureFlagManager: FeatureFlagManager,
) : Feature {

    private val telleNiaFlag: Feature = factory.createFeature(
        flag = FeatureFlag.STAMP_CARDS,
        key = FlagKey.STAMP_CARDS,
    )

    /**
     * The delegate calls this object's getString, so the string comes from telleNiaFlag under the
     * key "feature_stamp_cards_page_implementation".
     */
    private val _implementation by TelleNiaPageDelegate(
        FlagKey.STAMP_CARDS_PAGE_IMPLEMENTATION,
    )

    override fun getInt(name: String): Int = telleNiaFlag.getInt(name)
    override fun getString(name: String): String = telleNiaFlag.getString(name)
    override fun getBoolean(name: String): Boolean = telleNiaFlag.getBoolean(name)
    override fun isEnabled(): Boolean = telleNiaFlag.isEnabled()
    override fun observeEnabled(): ObservableValue<Boolean> = telleNiaFlag.observeEnabled()

    val pageImplementation: TelleNiaPageImplementation?
        get() = try {
            // Uppercasing with Locale.ROOT keeps the result independent of the device locale; for
            // example "web" becomes "WEB" and maps to WEB. Any unrecognised text makes valueOf
            // throw, which is logged and gives null.
            _implementation.uppercase(Locale.ROOT)
                .let { TelleNiaPageImplementation.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            e.logException()
            null
        }

    val isPageImplementationEnabled: Boolean
        get() {
            // An unrecognised value counts as disabled. Otherwise the answer comes from that
            // value's own flag, not from telleNiaFlag; for example GLOBAL checks
            // STAMP_CARDS_PAGE_GLOBAL_IMPLEMENTATION.
            val implementation = pageImplementation ?: return false
            return featureFlagManager.isEnabled(implementation.flag)
        }

    enum class TelleNiaPageImplementation(val flag: FeatureFlag) {
        GLOBAL(FeatureFlag.STAMP_CARDS_PAGE_GLOBAL_IMPLEMENTATION),
        WEB(FeatureFlag.STAMP_CARDS_PAGE_WEB_IMPLEMENTATION),
    }

    companion object {
        private object FlagKey {
            const val STAMP_CARDS = "feature_stamp_cards"
            const val STAMP_CARDS_PAGE_IMPLEMENTATION =
                "feature_stamp_cards_page_implementation"
        }
    }

    private class TelleNiaPageDelegate(private val key: String) : ReadOnlyProperty<Feature, String> {
        override fun getValue(thisRef: Feature, property: KProperty<*>): String {
            // Reads the value with the getter matching the property's type
            val type: KClass<*> = String::class
            return when (type) {
                Boolean::class -> thisRef.getBoolean(key)
                Int::class -> thisRef.getInt(key)
                String::class -> thisRef.getString(key)
                else -> Error()
            } as String
        }
    }
}
