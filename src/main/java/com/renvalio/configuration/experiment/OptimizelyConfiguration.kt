/*
 * Builds one OptimizelyManager from an SDK key string resource, with a datafile download interval
 * of seven days, and offers suspend functions that run its work on the IO context. A caller can
 * delete the saved datafile, get a client initialised synchronously from the bundled raw datafile,
 * or get a client through the asynchronous start listener, which is turned into a suspend call.
 * All three functions share the same manager instance.
 */
package com.renvalio.configuration.experiment

import android.content.Context
import com.renvalio.configuration.SystemTimeProvider
import com.renvalio.configuration.api.R
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.logging.logDebug
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.android.sdk.OptimizelyStartListener
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

// The class itself supplies the name used as the logging tag.
class OptimizelyConfiguration(private val context: Context,
                              private val coroutineContexts: CoroutineContexts = DefaultCoroutineContexts,
                              private val systemTimeProvider: SystemTimeProvider) : () -> String by ({ "OptimizelyConfiguration" }) {

    // Built once, at construction. TimeUnit.DAYS.toSeconds(7L) gives 604800, so the interval is
    // passed in seconds.
    private val optimizelyManager: OptimizelyManager = OptimizelyManager.builder()
            .withSDKKey(context.getString(R.string.optimizely_sdk_id))
            .withDatafileDownloadInterval(TimeUnit.DAYS.toSeconds(7L))
            .build(context)

    // Removes the saved datafile that matches the manager's own datafile config.
    suspend fun deleteCachedDatafile() {
        withContext(coroutineContexts.io) {
            this@OptimizelyConfiguration.logDebug {"Deleting cached datafile"}

            optimizelyManager.datafileHandler.removeSavedDatafile(context, optimizelyManager.datafileConfig)
        }
    }

    suspend fun getClientWithLocalConfig(): OptimizelyClient {
        return withContext(coroutineContexts.io) {
            // The synchronous initialize blocks while it reads the raw datafile resource, so it
            // runs on the IO context.
            optimizelyManager.initialize(context, R.raw.optimizely_datafile)
        }
    }

    suspend fun getClientWithRemoteConfig(): OptimizelyClient {
        return withContext(coroutineContexts.io) {
            // Turns the start-listener callback into a suspend result. The coroutine stays
            // suspended until the listener calls resume.
            suspendCoroutine<OptimizelyClient> { optimizelyClient ->
                val createStartTime = systemTimeProvider.currentTimeMillis()

                this@OptimizelyConfiguration.logDebug {"Reinitializing OptimizelyClient asynchronously"}

                optimizelyManager.initialize(context, R.raw.optimizely_datafile, OptimizelyStartListener({
                    // The elapsed milliseconds are measured from createStartTime, which is
                    // captured before initialize is called.
                    this@OptimizelyConfiguration.logDebug {"OptimizelyClient initialised asynchronously in: ${systemTimeProvider.currentTimeMillis() - createStartTime}" +
                            "ms using datafile: ${it.projectConfig?.revision})"}

                    optimizelyClient.resume(it)

                }))
            }
        }
    }
}
