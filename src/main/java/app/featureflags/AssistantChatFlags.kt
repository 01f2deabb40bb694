/*
 * Wraps the remote assistant-chat feature and combines its enabled state with two remote settings,
 * an allowed-postcode list and an employee switch, to decide per user whether chat is allowed.
 * Every Feature method forwards to the one feature built in init, and the two delegated properties
 * read back through those same forwards. isAssistantChatAllowed is the entry point: it checks the
 * email first, then the employee switch, then the postcode list and enabled state.
 */
package app.featureflags

import flags.FeatureFlag
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow

public open class AssistantChatFlags public constructor(factory: Feature.FeatureFactory) : Feature {
    private val flags: Feature
    /**
     * Read through getString on every access and never cached; a null value makes the cast in
     * StringFlagDelegate throw.
     */
    private val allowedPostcodes: String by StringFlagDelegate("feature_assistant_chat_allowed_postcodes")
    private val areJetEmployeesEnabled: Boolean by BooleanFlagDelegate("feature_assistant_chat_jet_employee")

    init {
        // The delegates above are built before this runs but only read on access, so flags is
        // already set whenever one is read.
        flags = factory.createFeature(FeatureFlag.ASSISTANT_CHAT, "feature_assistant_chat")
    }

    // A blank list or the "NOT FOUND" placeholder lets every postcode through.
    private fun isPostcodeAllowed(userPostcode: String?): Boolean {
        return if (allowedPostcodes.isBlank() || allowedPostcodes == "NOT FOUND") {
            true
        } else {
            // Entries are not trimmed, so a space after a comma stays part of the next entry; a
            // null postcode matches no entry and gives false.
            allowedPostcodes.split(",")
                .any { item -> userPostcode != null && fv0.m_2.N(userPostcode, item, true) }
        }
    }

    /**
     * A null email gives false; one match against any of the four listed domains is enough.
     */
    private fun isCompanyEmail(userEmail: String?): Boolean {
        return userEmail != null && ds0.s_2.q(
            "@staffgroup.example",
            "@staff-uk.example",
            "@staff-intl.example",
            "@staff-partner.example"
        )
            .any { item -> fv0.m_2.x(userEmail, item, true) }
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

    // Allowed for employees when the employee flag is on, or for allowed postcodes while the feature is enabled.
    public fun isAssistantChatAllowed(userEmail: String?, userPostcode: String?): Boolean {
        return if (userEmail == null || userEmail.isBlank()) {
            false
        } else if (isCompanyEmail(userEmail)) {
            // With the employee switch on, a company email passes without any postcode or enabled
            // check; with it off, it takes the same check as other emails. Example:
            // allowedPostcodes "NOT FOUND" with the feature disabled gives false for every email.
            if (!areJetEmployeesEnabled) {
                if (isPostcodeAllowed(userPostcode) && isEnabled()) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        } else {
            if (isPostcodeAllowed(userPostcode) && isEnabled()) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Each read of a property delegated here calls getBoolean on the owning Feature, so a changed
     * remote value shows on the next access.
     */
    private class BooleanFlagDelegate(name: String) : ReadOnlyProperty<Feature, Boolean> {
        private val name: String

        init {
            this.name = name
        }

        override fun getValue(thisRef: Feature, property: KProperty<*>): Boolean {
            return thisRef.getBoolean(name)
        }
    }

    private class StringFlagDelegate(name: String) : ReadOnlyProperty<Feature, String> {
        private val name: String

        init {
            this.name = name
        }

        override fun getValue(thisRef: Feature, property: KProperty<*>): String {
            return thisRef.getString(name) as String
        }
    }

    public companion object
}
