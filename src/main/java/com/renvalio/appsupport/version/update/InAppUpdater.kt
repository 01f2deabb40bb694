/*
 * Declares the two in-app update steps: fetching update info as a Result and starting the flow
 * from an upgrade activity.
 */
package com.renvalio.appsupport.version.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.renvalio.appsupport.version.ui.UpgradeActivity
import com.renvalio.utilities.result.Result

interface InAppUpdater {
    suspend fun getInAppUpdateInfo(): Result<Throwable, AppUpdateInfo>

    suspend fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activity: UpgradeActivity
    ): Boolean
}
