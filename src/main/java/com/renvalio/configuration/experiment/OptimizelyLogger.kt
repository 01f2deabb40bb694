/*
 * Records why Optimizely was queried before it was ready. logNotReady hands the work to the
 * application scope on the IO context, resolve picks one Cause from the last-session crash
 * reporter and the experiment state keeper, and the matching breadcrumb goes to the crash logger.
 * The class is also a () -> String that returns its own tag.
 */
package com.renvalio.configuration.experiment

import com.renvalio.configuration.coroutines.ApplicationScope
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.logError
import com.renvalio.logging.session.LastSessionCrashReporter
import kotlinx.coroutines.launch

class OptimizelyLogger(
    private val crashLogger: CrashLogger,
    private val lastSessionCrashReporter: LastSessionCrashReporter,
    private val experimentStateKeeper: ExperimentStateKeeper,
    private val applicationScope: ApplicationScope,
    private val coroutineContexts: CoroutineContexts
) : () -> String {
    /**
     * Outcome chosen by resolve; IGNORED is the only case that writes no breadcrumb.
     */
    private enum class Cause {
        CRASH,
        LOADING_SCREEN_DID_NOT_WAIT,
        PROCESS_DEATH,
        IGNORED
    }

    private val tag: () -> String = { "OptimizelyLogger" }

    fun logNotReady(featureKey: String) {
        // Runs on the application scope's IO context, so the caller never waits on the checks or
        // the logging.
        applicationScope.launch(coroutineContexts.io) {
            val loggedState = "Optimizely not ready for $featureKey."
            // Logged before the cause is known, so even an ignored key produces this error line.
            logError { loggedState }
            val cause = resolve(featureKey)
            when (cause) {
                Cause.CRASH ->
                    crashLogger.logBreadcrumb("The app crashed. $loggedState")
                Cause.LOADING_SCREEN_DID_NOT_WAIT ->
                    crashLogger.logBreadcrumb("Loading screen showed but didn't finish loading. $loggedState")
                Cause.PROCESS_DEATH -> crashLogger.logBreadcrumb("Process death. Loading screen never showed. $loggedState")
                Cause.IGNORED -> return@launch
            }
        }
    }

    /**
     * Checks run in this order and the first match wins: a last-session crash outranks a shown
     * loading screen, and process death is the fallback when neither holds.
     */
    private fun resolve(featureKey: String) =
        if (!featureKey.isNotBuildDateVersionCheck()) Cause.IGNORED
        else if (lastSessionCrashReporter()) {
            logError {
                "!!CRASHED!!\n" +
                    "For certain android versions a crash causes the application to reinitialise without showing a crash dialog.\n" +
                    "The last activity is brought forward while preserving the activity backstack so optimizely is not ready yet. "
            }
            Cause.CRASH
        } else if (experimentStateKeeper.didExperimentLoadingScreenShow()) {
            logError {
                "Splash/Deeplink screens showed up but for some reason we still queried optimizely too early."
            }
            Cause.LOADING_SCREEN_DID_NOT_WAIT
        } else {
            // the app was killed and restarted
            logError { "Process death. Application is reinitialising and the last activity is brought forward again." }
            Cause.PROCESS_DEATH
        }

    private fun String.isNotBuildDateVersionCheck() = this != "feature_build_date_version_check"

    /**
     * Supplies the tag string when this object is used as a () -> String.
     */
    override fun invoke(): String = tag.invoke()
}
