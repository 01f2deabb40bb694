/*
 * Wraps an Optimizely client behind ExperimentManager. init() stores the user id and impression
 * listeners, then builds the client on the IO dispatcher from the local datafile. It reapplies
 * forced variants, registers the activate listener, publishes the client and emits on
 * initialisationChannel. Every public query first checks whether the lateinit client is assigned,
 * and falls back to a default value until it is. Feature states and activated variants are cached,
 * and the cache is cleared after 45 minutes without a lookup, so activations and their impression
 * callbacks happen again. reinitialiseOnAppUpgrade() replaces the client with one started
 * asynchronously and clears those caches.
 */
package com.renvalio.configuration.experiment

import com.renvalio.configuration.ApplicationInfo
import com.renvalio.configuration.SystemTimeProvider
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.logDebug
import com.renvalio.logging.logError
import com.renvalio.logging.performance.PerformanceLogger
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.config.Experiment
import com.optimizely.ab.config.FeatureFlag
import com.optimizely.ab.config.Variation
import com.optimizely.ab.notification.UpdateConfigNotification
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val STRING_NOT_FOUND = "NOT FOUND"
const val CACHE_TTL = 45L

class OptimizelyExperimentManager(
    appInfo: ApplicationInfo,
    private val config: OptimizelyConfiguration,
    private val systemTimeProvider: SystemTimeProvider,
    private val crashLogger: CrashLogger,
    private val performanceLogger: PerformanceLogger,
    private val dispatchers: CoroutineContexts = DefaultCoroutineContexts,
    private val forceVariantsMap: Map<String, *> = emptyMap<String, Any>(),
    private val optimizelyLogger: OptimizelyLogger
) : ExperimentManager, () -> String {

    /**
     * Returned by invoke(), so the manager itself acts as a () -> String that yields
     * "OptimizelyExpManager".
     */
    private val nameProvider: () -> String = { "OptimizelyExpManager" }
    /**
     * The SupervisorJob means that one failed launch does not cancel the scope for later launches.
     * The default dispatcher is ui, but both launches in this class override it with io.
     */
    private val coroutineScope =
        CoroutineScope(SupervisorJob() + dispatchers.ui)

    /**
     * Assigned only inside coroutines. Every public method checks ::optimizelyClient.isInitialized
     * before using it.
     */
    private lateinit var optimizelyClient: OptimizelyClient
    private lateinit var optimizelyUserId: String
    /**
     * Set in init() before the client is built, so it is already available when activate
     * notifications call recordImpression.
     */
    private lateinit var impressionListeners: List<ExperimentImpressionListener>

    /**
     * Starts at 0, so the first refreshCacheExpiry() call always finds it in the past and clears
     * the caches, which are still empty at that point.
     */
    private var nextCacheClearMillis = 0L // time after which the cached features and variants are dropped
    private val cachedFeatureStates = mutableMapOf<String, Boolean>() // cache we maintain of features that are valid for the current session
    /**
     * Overrides that isFeatureEnabled checks before anything else. clearCachedExperiments never
     * empties this map.
     */
    private val forcedFeatureStates = mutableMapOf<String, Boolean>()
    private val cachedVariants = mutableMapOf<String, String>() // cache we maintain of variants that are valid for the current session
    /**
     * 45 minutes is 2,700,000 ms.
     */
    private val cacheDurationMillis = TimeUnit.MINUTES.toMillis(45)

    /**
     * replay = 1 keeps the single true value, so a collector that subscribes after init has
     * finished still receives it.
     */
    private val initialisationChannel = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * ConcurrentHashMap rejects null keys and values. This is why appVersionName is reduced with
     * orEmpty() and why setAttributes skips null values.
     */
    private val attributes: ConcurrentHashMap<String, Any>

    init {
        val defaultAttributes = ConcurrentHashMap<String, Any>()
        defaultAttributes.putAll(
            mapOf(
                "App_ID" to appInfo.appId,
                "App_Version_Code" to appInfo.appVersionCode,
                "App_Version_Name" to appInfo.appVersionName.orEmpty()
            )
        )
        logDebug { "Setting default attributes: $defaultAttributes" }
        attributes = defaultAttributes
    }

    /**
     * Stores the user id and listeners, then loads the client from the local datafile in the background,
     * timing the load with the performance logger.
     */
    override fun init(googleClientId: String, listeners: List<ExperimentImpressionListener>) {
        // The user id is assigned before the launch, so the client is never visible without it.
        optimizelyUserId = googleClientId
        this.impressionListeners = listeners

        logDebug { "OptimizelyManager ready, initializing OptimizelyClient synchronously" }

        // Runs on the io dispatcher, so optimizelyClient is first assigned from an IO thread.
        coroutineScope.launch(dispatchers.io) {
            val timeBefore = systemTimeProvider.currentTimeMillis()

            performanceLogger.startTimer("Optimizely Synchronous Init")
            val client = config.getClientWithLocalConfig()
            performanceLogger.stopTimer("Optimizely Synchronous Init")
            // Variants picked on the debug screen in an earlier session are forced again.
            forceVariantsMap.forEach { (experimentKey, variantKey) ->
                client.setForcedVariation(experimentKey, optimizelyUserId, variantKey.toString())
            }
            // The listener is registered before the client is published, so no activate call
            // through this manager can miss it.
            registerActivateListener(client)
            optimizelyClient = client

            // Sent only after optimizelyClient is assigned, so collectors of getInitialisation()
            // can use the client. The flow replays this value, so later subscribers
            // still receive it.
            initialisationChannel.emit(true)
            val initTimeInMs = systemTimeProvider.currentTimeMillis() - timeBefore
            val datafileVersion = optimizelyClient.projectConfig?.revision
            val message =
                "OptimizelyClient initialised synchronously in: ${initTimeInMs}ms (cached datafile rev: $datafileVersion)"
            logDebug { message }
            crashLogger.logBreadcrumb(message)
            noOp()
            // notificationCenter can be null. In that case no datafile-update handler is added.
            optimizelyClient.notificationCenter?.addNotificationHandler(UpdateConfigNotification::class.java) {
                logDebug { "Datafile updated to revision: ${optimizelyClient.projectConfig?.revision}" }
            }
        }
    }

    private fun noOp() {

    }

    /**
     * take(1) completes the flow after the first value. A collector that starts before init has
     * emitted waits until it does.
     */
    override fun getInitialisation() = initialisationChannel.take(1)

    /**
     * The steps run in a set order. The saved datafile is deleted, then a client is started
     * asynchronously, then on ui the client is swapped, the caches are cleared and the listener is
     * registered on the new client. Clearing after the swap makes sure the next lookups query the
     * new client.
     */
    override fun reinitialiseOnAppUpgrade() {
        coroutineScope.launch(dispatchers.io) {
            config.deleteCachedDatafile()
            performanceLogger.startTimer("Optimizely Asynchronous Init")
            val client = config.getClientWithRemoteConfig()
            performanceLogger.stopTimer("Optimizely Asynchronous Init")
            withContext(dispatchers.ui) {
                optimizelyClient = client
                clearCachedExperiments()
                registerActivateListener()
            }
        }
    }

    /**
     * When both caches are already empty, nothing is cleared and nothing is logged.
     * forcedFeatureStates is never touched here.
     */
    private fun clearCachedExperiments() {
        if (cachedVariants.isNotEmpty() || cachedFeatureStates.isNotEmpty()) {
            logDebug { "Removing ${cachedFeatureStates.size} cached features & ${cachedVariants.size} cached A/B variants (to ensures experiment impressions fire in each session)" }
            cachedVariants.clear()
            cachedFeatureStates.clear()
        }
    }

    override fun setAttributes(newAttributes: Map<String, Any?>) {
        // The attribute map holds no nulls, so a null value leaves its key unset.
        newAttributes.forEach { (key, value) -> if (value != null) attributes[key] = value }
    }

    /**
     * Checks are made in a fixed order: a forced state, then a missing client (returns false),
     * then expiry refresh, then the cache, then the client. For example, after forceFeature("x",
     * true), isFeatureEnabled("x") returns true even before init has finished.
     */
    override fun isFeatureEnabled(featureKey: String): Boolean {
        if (forcedFeatureStates.containsKey(featureKey)) {
            return forcedFeatureStates[featureKey] ?: false
        }

        if (!::optimizelyClient.isInitialized) {
            val message =
                "isFeatureEnabled() not invoked for featureKey: $featureKey due to uninitialised Optimizely client, returning false"
            logError(Error(message)) { "Optimizely is not yet initialised" }
            optimizelyLogger.logNotReady(featureKey)

            return false
        }

        // Refreshed before the cache is read, so an entry that has expired is dropped here rather
        // than returned.
        refreshCacheExpiry()

        if (cachedFeatureStates.containsKey(featureKey)) {
            logDebug { "isFeatureEnabled() for feature: $featureKey returned cached value: ${cachedFeatureStates[featureKey]}" }
            return cachedFeatureStates[featureKey] ?: false
        }

        val isEnabled =
            optimizelyClient.isFeatureEnabled(featureKey, optimizelyUserId, attributes)
        logDebug {
            "isFeatureEnabled() for feature: $featureKey returned: $isEnabled using datafile: ${optimizelyClient.projectConfig?.revision} for user: $optimizelyUserId with attributes: $attributes"
        }
        // The first answer for a key is cached, so the client is asked only once per key in each
        // cache period.
        cachedFeatureStates[featureKey] = isEnabled
        return isEnabled
    }

    override fun forceFeature(featureKey: String, enabled: Boolean) {
        forcedFeatureStates[featureKey] = enabled
    }

    /**
     * Returns false, and forces nothing, when the client is not yet assigned. Clearing the caches
     * makes the next activate() ask the client, so the forced variant takes effect.
     */
    override fun setForceVariant(experimentKey: String, variantKey: String): Boolean {
        if (!::optimizelyClient.isInitialized) {
            return false
        }

        optimizelyClient.setForcedVariation(experimentKey, optimizelyUserId, variantKey)
        clearCachedExperiments()
        return true
    }

    /**
     * The forced variation is tried first, then getVariation, then "default". Neither the variant
     * cache nor activate() is used here.
     */
    override fun getForcedOrActiveVariantForExperimentKey(key: String): String {
        if (::optimizelyClient.isInitialized) {
            return optimizelyClient.getForcedVariation(key, optimizelyUserId)?.key
                ?: optimizelyClient.getVariation(key, optimizelyUserId, attributes)?.key
                ?: "default"
        } else {
            return "default"
        }
    }

    /**
     * Tracks the event for optimizelyUserId. If the "userData_globalUserId" attribute is set and
     * not empty, it tracks the event a second time for that id.
     */
    override fun track(eventKey: String, eventTags: Map<String, *>?) {
        if (!::optimizelyClient.isInitialized) {
            logError { "track() failed due to uninitialised Optimizely client" }
            return
        }

        trackInternal(eventKey, optimizelyUserId, eventTags)
        val globalUserId = attributes["userData_globalUserId"] as String?
        if (!globalUserId.isNullOrEmpty()) {
            trackInternal(eventKey, globalUserId, eventTags)
        }
    }

    /**
     * Returns "not_initialised" both when no client exists and when the client has no project
     * config.
     */
    override fun getDataFileRevision(): String {
        if (::optimizelyClient.isInitialized) {
            return optimizelyClient.projectConfig?.revision ?: "not_initialised"
        } else {
            return "not_initialised"
        }
    }

    override val allExperiments: List<Experiment>
        get() = if (::optimizelyClient.isInitialized) {
            optimizelyClient.projectConfig?.experiments ?: emptyList()
        } else {
            emptyList()
        }

    override val allFeatureFlags: List<FeatureFlag>
        get() = if (::optimizelyClient.isInitialized) {
            optimizelyClient.projectConfig?.featureFlags ?: emptyList()
        } else {
            emptyList()
        }

    /**
     * Goes through activate() with "default" as the fallback, so a cached or newly activated
     * variant key is passed to experiment.map.
     */
    override fun <T> getVariation(experiment: MultiVariantExperiment<T>): T {
        val experimentKey = activate(
            experimentKey = experiment.experimentKey,
            defaultVariant = "default"
        )
        return experiment.map(experimentKey)
    }

    /**
     * These getters return false, -1.0, -1 or "NOT FOUND" when the client is missing or has no
     * value. A caller cannot tell these defaults apart from real values of the same kind.
     */
    override fun getFeatureVariableBoolean(featureKey: String, featureVariable: String): Boolean {
        return if (::optimizelyClient.isInitialized) {
            optimizelyClient.getFeatureVariableBoolean(
                featureKey,
                featureVariable,
                optimizelyUserId,
                attributes
            )
                ?: false
        } else {
            false
        }
    }

    override fun getFeatureVariableDouble(featureKey: String, featureVariable: String): Double {
        return if (::optimizelyClient.isInitialized) {
            optimizelyClient.getFeatureVariableDouble(
                featureKey,
                featureVariable,
                optimizelyUserId,
                attributes
            ) ?: -1.0
        } else {
            -1.0
        }
    }

    override fun getFeatureVariableInteger(featureKey: String, featureVariable: String): Int {
        return if (::optimizelyClient.isInitialized) {
            optimizelyClient.getFeatureVariableInteger(
                featureKey,
                featureVariable,
                optimizelyUserId,
                attributes
            )
                ?: -1
        } else {
            -1
        }
    }

    /**
     * "NOT FOUND" is the same text as STRING_NOT_FOUND.
     */
    override fun getFeatureVariableString(featureKey: String, featureVariable: String): String {
        return if (::optimizelyClient.isInitialized) {
            optimizelyClient.getFeatureVariableString(
                featureKey,
                featureVariable,
                optimizelyUserId,
                attributes
            ) ?: "NOT FOUND"
        } else {
            "NOT FOUND"
        }
    }

    /**
     * This is a sliding window, because every lookup moves the expiry 45 minutes forward. For
     * example, a lookup at minute 10 sets expiry to 55. The next lookup at minute 60 finds 55 <
     * 60, clears the caches and sets expiry to 105.
     */
    private fun refreshCacheExpiry() {
        if (nextCacheClearMillis < systemTimeProvider.currentTimeMillis()) {
            clearCachedExperiments()
        }
        nextCacheClearMillis = systemTimeProvider.currentTimeMillis() + cacheDurationMillis
    }

    /**
     * The client's activate is called only on a cache miss. So an activate notification, and with
     * it an impression, fires at most once per experiment key in each cache period.
     */
    fun activate(experimentKey: String, defaultVariant: String): String {
        if (::optimizelyClient.isInitialized) {
            refreshCacheExpiry()
        } else {
            logError {
                "activate() for experiment key: $experimentKey not invoked due to uninitialised Optimizely client, returning $defaultVariant"
            }
            return defaultVariant
        }

        return if (cachedVariants.containsKey(experimentKey)) {
            logDebug { "activate() for experiment: $experimentKey returned cached value: ${cachedVariants[experimentKey]}" }
            cachedVariants[experimentKey] ?: defaultVariant
        } else {
            val variant = optimizelyClient.activate(experimentKey, optimizelyUserId, attributes)
            logDebug { "activate() for experiment: $experimentKey returned: ${variant?.key} using datafile: ${optimizelyClient.projectConfig?.revision} for user: $optimizelyUserId with attributes: $attributes]" }
            // A null variation is cached as defaultVariant, so it is not asked for again until the
            // caches are cleared.
            val variantKey = variant?.key ?: defaultVariant
            cachedVariants[experimentKey] = variantKey
            variantKey
        }
    }

    private fun registerActivateListener() {
        registerActivateListener(optimizelyClient)
    }

    private fun registerActivateListener(client: OptimizelyClient) {
        // The listener passes on only the experiment and the variation. A null notificationCenter
        // is logged as an error and no listener is added.
        client.notificationCenter?.addActivateNotificationListener { experiment, _, _, variation, _ ->
            recordImpression(experiment, variation)
        } ?: logError { "OptimizelyClient is a dummy client (initialisation failed) so didn't set ExperimentImpressionListener" }
    }

    private fun trackInternal(
        eventName: String,
        userId: String,
        eventTags: Map<String, *>?
    ) {
        logDebug { "track [event: $eventName user:$userId attributes: $attributes eventTags: $eventTags]" }

        // The overload with tags is used only when eventTags is not null.
        if (eventTags != null) {
            optimizelyClient.track(eventName, userId, attributes, eventTags)
        } else {
            optimizelyClient.track(eventName, userId, attributes)
        }
    }

    private fun recordImpression(
        experiment: Experiment,
        variation: Variation
    ) {
        notifyImpressionListeners(
            ExperimentImpression(
                experimentKey = experiment.key,
                experimentId = experiment.id,
                experimentVariantKey = variation.key,
                experimentVariantId = variation.id
            )
        )
        logDebug { "User impression for Experiment: ${experiment.key} Variant: ${variation.key}" }
    }

    private fun notifyImpressionListeners(impression: ExperimentImpression) {
        // Listeners are notified in list order.
        impressionListeners.forEach { it.onExperimentImpression(impression) }
    }

    override fun invoke(): String = nameProvider.invoke()
}
