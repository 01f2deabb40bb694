/*
 * Exposes a country-specific feature: the constructor asks the factory for the
 * MENU_BUSY_BANNER_TEXT feature under a key ending in the country's two-letter code, and every
 * Feature call goes straight to it. title and subtitle are read through property delegates that
 * call back into this object's getString, which reaches that same wrapped feature.
 */
package app.featureflags

import country.CountryCode
import countrycode.twoLetterCode
import flags.FeatureFlag
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * @param countryCode Selects the country-specific key of the feature.
 */
class BusyBannerFlag(
    factory: FeatureFactory,
    private val countryCode: CountryCode,
) : Feature {

    /**
     * If twoLetterCode() returns "nl", the key becomes "feature_global_menu_busy_banner_text_nl",
     * so each country reads its own entry while sharing one flag constant.
     */
    private val delegate = factory.createFeature(
        FeatureFlag.MENU_BUSY_BANNER_TEXT,
        "feature_global_menu_busy_banner_text_${countryCode.twoLetterCode()}",
    )
    /**
     * The delegate's getValue runs on every read of title, so the value is fetched from the
     * wrapped feature each time rather than stored at construction.
     */
    val title: String by BusyBannerTitleDelegate("busy_banner_title")
    val subtitle: String by BusyBannerSubtitleDelegate("busy_banner_subtitle")

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object {

        class BusyBannerTitleDelegate(private val key: String) : ReadOnlyProperty<Feature, String> {

            override fun getValue(thisRef: Feature, property: KProperty<*>): String {
                // Reads the value with the getter matching the property's type
                val type: KClass<*> = String::class
                // The type is fixed to String::class, so this when takes the getString branch, and
                // reading title amounts to thisRef.getString("busy_banner_title").
                return when (type) {
                    Boolean::class -> thisRef.getBoolean(key)
                    Int::class -> thisRef.getInt(key)
                    String::class -> thisRef.getString(key)
                    else -> Error()
                } as String
            }
        }

        class BusyBannerSubtitleDelegate(private val key: String) :
            ReadOnlyProperty<Feature, String> {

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
}
