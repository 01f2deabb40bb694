/*
 * Forwards Feature calls to a managed feature for the ASSISTANT_CHAT flag under the key
 * feature_assistant_exit_feedback. It also draws at random whether to show exit feedback, reading
 * the same key back as an integer percentage.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlin.random.Random
import kotlin.reflect.KProperty

internal open class AssistantExitFeedbackFeature(
    factory: Feature.FeatureFactory
) : Feature {

    private val delegate =
        factory.createFeature(FeatureFlag.ASSISTANT_CHAT, "feature_assistant_exit_feedback")
    /**
     * Re-read through getInt on every access, so each draw uses the current remote value; the -1
     * fallback means feedback is never shown.
     */
    private val exitFeedbackPercentage by FeatureIntDelegate("feature_assistant_exit_feedback")

    override fun getInt(name: String): Int {
        return delegate.getInt(name)
    }

    override fun getString(name: String): String {
        return delegate.getString(name)
    }

    override fun getBoolean(name: String): Boolean {
        return delegate.getBoolean(name)
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun observeEnabled(): Flow<Boolean> {
        return delegate.observeEnabled()
    }

    /**
     * nextInt(100) gives 0..99, so a value of 30 yields true for 30 of 100 values; 0 never shows
     * feedback and 100 always does.
     */
    fun shouldShowExitFeedback(): Boolean {
        // percentage value is 0 to 100. return false if the random number is not below it
        return Random.Default.nextInt(100) < exitFeedbackPercentage
    }

    class FeatureIntDelegate(
        private val key: String
    ) {

        operator fun getValue(
            thisRef: Feature,
            property: KProperty<*>
        ): Int {
            return thisRef.getInt(key)
        }
    }

    companion object
}
