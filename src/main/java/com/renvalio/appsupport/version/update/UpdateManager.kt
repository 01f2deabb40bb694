/*
 * Decides and runs the app's upgrade path. It asks the in-app updater for update info, then either
 * starts an immediate in-app update flow or opens Google Play and closes the task's activities.
 * resolveUpdateAction picks the action, and startUpdateProcess carries it out on the UI context.
 * continueUpdateIfStalled queries again and restarts a developer-triggered update that is still in
 * progress. Lookup errors go to the crash logger and are not thrown.
 */
package com.renvalio.appsupport.version.update

import androidx.core.app.ActivityCompat
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.renvalio.appsupport.version.ui.UpgradeActionNavigator
import com.renvalio.appsupport.version.ui.UpgradeActivity
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.logDebug
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.withContext

// The delegated function supplies the log tag.
class UpdateManager(
    private val inAppUpdater: InAppUpdater,
    private val upgradeActionNavigator: UpgradeActionNavigator,
    private val coroutineContexts: CoroutineContexts,
    private val crashLogger: CrashLogger
) : () -> String by { "UpdateManager" } {

    internal suspend fun resolveUpdateAction(): UpdateAction {
        // Defaults to the Play redirect, so an error, or an update that is not both available and
        // allowed as IMMEDIATE, falls back to it.
        var action: UpdateAction = UpdateAction.GooglePlayRedirect

        when (val result = inAppUpdater.getInAppUpdateInfo()) {
            is Result.Error -> {
                crashLogger.logHandledException(result.value)
                logDebug { "Error retrieving info. Redirect to play store as last resort." }
            }
            is Result.Success -> {
                val info = result.value
                // Both checks are needed: an available update whose immediate type is disallowed
                // still redirects.
                if (info.updateAvailability() == UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(IMMEDIATE)
                ) {
                    logDebug { "Found an in-app update available." }
                    action = UpdateAction.InAppUpdate(info)
                } else {
                    logDebug { "No update available. Redirect to play store as last resort." }
                }
            }
        }

        return action
    }

    suspend fun continueUpdateIfStalled(activity: UpgradeActivity) = withContext(coroutineContexts.ui) {
        when (val result = inAppUpdater.getInAppUpdateInfo()) {
            is Result.Error -> {
                // The qualified receiver makes UpdateManager supply the log tag, because inside
                // withContext the implicit this is the CoroutineScope.
                this@UpdateManager.logDebug { "Error when polling. Doing nothing." }
                crashLogger.logHandledException(result.value)
            }
            is Result.Success -> {
                with(result.value) {
                    // Only a developer-triggered update already in progress is resumed; a fresh
                    // available update is ignored here.
                    if (updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // Logging the stall as a handled exception puts it in the crash logs, not
                        // only in debug output.
                        crashLogger.logHandledException(Exception("Update was stalled. Re-triggering."))
                        inAppUpdater.startUpdateFlowForResult(this, activity)
                    } else {
                        this@UpdateManager.logDebug { "No update in progress. Doing nothing." }
                    }
                }
            }

        }
    }

    fun goToWebsite(activity: UpgradeActivity) {
        upgradeActionNavigator.goToWebsite()
        ActivityCompat.finishAffinity(activity)
    }

    // Switches to the UI context before launching the flow or navigating with the activity.
    suspend fun startUpdateProcess(activity: UpgradeActivity) = withContext(coroutineContexts.ui) {
        when (val action = resolveUpdateAction()) {
            is UpdateAction.InAppUpdate -> {
                inAppUpdater.startUpdateFlowForResult(action.appUpdateInfo, activity)
            }
            is UpdateAction.GooglePlayRedirect -> {
                upgradeActionNavigator.goToGooglePlay()
                // After navigating away, this closes the activity and those below it in the task
                // that share its affinity.
                ActivityCompat.finishAffinity(activity)
            }
        }
    }

    companion object {
        const val IN_APP_UPDATE_REQUEST_CODE = 555
    }
}
