/*
 * Implements InAppUpdater with Play Core's AppUpdateManager. Update info is read on the IO context
 * and wrapped in a Result, and the immediate update flow starts on the UI context.
 */
package com.renvalio.appsupport.version.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.gms.tasks.Task
import com.renvalio.appsupport.version.ui.UpgradeActivity
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GoogleInAppUpdater(
    private val appUpdateManager: AppUpdateManager,
    private val coroutineContexts: CoroutineContexts
) : InAppUpdater {

    override suspend fun getInAppUpdateInfo(): Result<Throwable, AppUpdateInfo> =
        withContext(coroutineContexts.io) {
            appUpdateManager.appUpdateInfo.awaitTask()
        }

    override suspend fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activity: UpgradeActivity
    ): Boolean =
        withContext(coroutineContexts.ui) {
            // The request code lets the activity's onActivityResult tell this flow's result from
            // others. The Boolean is the manager's report of whether the flow started.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                UpdateManager.IN_APP_UPDATE_REQUEST_CODE
            )
        }
}

/**
 * Suspends until the task's first listener fires and resumes with success(value) or
 * error(exception), so failures come back as values instead of thrown exceptions.
 */
private suspend fun <T> Task<T>.awaitTask(): Result<Throwable, T> =
    suspendCancellableCoroutine { continuation ->
        addOnSuccessListener { continuation.resume(success(it)) }
        addOnFailureListener { continuation.resume(error(it)) }
    }
