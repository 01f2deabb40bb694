/*
 * Implements InAppUpdater without calling Play Core. The info is always a successful Result built
 * locally, and starting a flow launches nothing and returns false.
 */
package com.renvalio.appsupport.version.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.renvalio.appsupport.version.ui.UpgradeActivity
import com.renvalio.utilities.result.Result

class NoOpInAppUpdater : InAppUpdater {

    override suspend fun getInAppUpdateInfo(): Result<Throwable, AppUpdateInfo> {
        // Never an error, so callers always go on to read the info's fields.
        return Result.Success(FakeAppUpdateInfo())
    }

    override suspend fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activity: UpgradeActivity
    ): Boolean {
        // false tells callers that no update flow started.
        return false
    }

    /**
     * Only availability (not available) and install status (failed) are meant to be read.
     */
    @Suppress("FunctionName")
    fun FakeAppUpdateInfo(): AppUpdateInfo =
        AppUpdateInfo.zzb("", 0, 1, 5, null, 0, 0, 0, 0, 0, null, null, null, null, emptyMap<Any, Any>())
}
