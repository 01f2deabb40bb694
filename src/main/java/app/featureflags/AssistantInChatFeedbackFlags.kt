/*
 * Forwards every Feature call to a single feature built from the factory and adds no logic of its
 * own.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public open class AssistantInChatFeedbackFlags public constructor(factory: Feature.FeatureFactory) :
    Feature {
    private val flags: Feature

    init {
        // Uses the same ASSISTANT_CHAT enum value as AssistantChatFlags but passes its own key
        // string.
        flags = factory.createFeature(FeatureFlag.ASSISTANT_CHAT, "feature_assistant_in_chat_feedback")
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

    public companion object
}
