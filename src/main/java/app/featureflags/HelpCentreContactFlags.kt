/*
 * Selects the help-centre contact feature for the user's country and exposes its contact options
 * as properties. The country code is formatted into the feature key once, in init. The four
 * delegated properties then read named values from that feature through getBoolean and getString
 * on each access. The remaining Feature methods forward to it unchanged.
 */
package app.featureflags

import country.CountryCode
import countryformat.CountryCodeFormatter
import flags.FeatureFlag
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow

public class HelpCentreContactFlags public constructor(
    factory: Feature.FeatureFactory,
    countryCode: CountryCode
) : Feature {
    private val flags: Feature
    private val countryCode: CountryCode
    /**
     * None of these are cached: every read goes back to the per-country feature through the
     * delegates below.
     */
    public val isTelephonyEnabled: Boolean by TelephonyFlagDelegate("telephony")
    public val isMailEnabled: Boolean by MailFormFlagDelegate("mail_form")
    public val isLivechatEnabled: Boolean by LivechatFlagDelegate("livechat")
    /**
     * Read through getString; a missing value makes the cast in ZopimKeyDelegate throw rather than
     * return an empty string.
     */
    public val zopimKey: String by ZopimKeyDelegate("zopim")

    init {
        // The flag key depends on the user's country.
        val formattedCountryCode: String = CountryCodeFormatter.format(countryCode)
        // Always built with the HELPCENTRE_CONTACT_MAIL enum value; only the key string varies by
        // country.
        flags = factory.createFeature(
            FeatureFlag.HELPCENTRE_CONTACT_MAIL,
            "feature_helpcentre_" + formattedCountryCode
        )
        this.countryCode = countryCode
    }

    override fun getInt(name: String): Int {
        return flags.getInt(name)
    }

    override fun getString(name: String): String? {
        return flags.getString(name)
    }

    override fun getBoolean(name: String): Boolean {
        return flags.getBoolean(name)
    }

    override fun isEnabled(): Boolean {
        return flags.isEnabled()
    }

    override fun observeEnabled(): Flow<Boolean> {
        return flags.observeEnabled()
    }

    /**
     * The three Boolean delegates have identical bodies and differ only in class name; each calls
     * getBoolean on the owning Feature with its stored name.
     */
    private class MailFormFlagDelegate(name: String) : ReadOnlyProperty<Feature, Boolean> {
        private val name: String

        init {
            this.name = name
        }

        override fun getValue(thisRef: Feature, property: KProperty<*>): Boolean {
            return thisRef.getBoolean(name)
        }
    }

    private class LivechatFlagDelegate(name: String) : ReadOnlyProperty<Feature, Boolean> {
        private val name: String

        init {
            this.name = name
        }

        override fun getValue(thisRef: Feature, property: KProperty<*>): Boolean {
            return thisRef.getBoolean(name)
        }
    }

    private class TelephonyFlagDelegate(name: String) : ReadOnlyProperty<Feature, Boolean> {
        private val name: String

        init {
            this.name = name
        }

        override fun getValue(thisRef: Feature, property: KProperty<*>): Boolean {
            return thisRef.getBoolean(name)
        }
    }

    private class ZopimKeyDelegate(name: String) : ReadOnlyProperty<Feature, String> {
        private val name: String

        init {
            this.name = name
        }

        override fun getValue(thisRef: Feature, property: KProperty<*>): String {
            // A null from getString makes this cast throw, so a reader of zopimKey gets an
            // exception instead of a value.
            return thisRef.getString(name) as String
        }
    }

    public companion object
}
