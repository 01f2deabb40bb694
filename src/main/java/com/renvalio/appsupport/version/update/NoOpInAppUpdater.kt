package com.renvalio.appsupport.version.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.renvalio.appsupport.version.ui.UpgradeActivity
import com.renvalio.utilities.result.Result

class NoOpInAppUpdater : InAppUpdater {

    override suspend fun getInAppUpdateInfo(): Result<Throwable, AppUpdateInfo> {
        // Always succeeds with a fake, so callers need no separate path for this updater.
        return Result.Success(FakeAppUpdateInfo())
    }

    override suspend fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activity: UpgradeActivity
    ): Boolean {
        // No flow is ever started.
        return false
    }

    /**
     * Only availability and install status are answered; every other getter throws, so callers
     * must read only those two.
     */
    class FakeAppUpdateInfo : AppUpdateInfo() {
        override fun updateAvailability(): Int = 1
        override fun installStatus(): Int = 5
        override fun availableVersionCode(): Int = throw UnsupportedOperationException("NOOP")
        override fun bytesDownloaded(): Long = throw UnsupportedOperationException("NOOP")
        override fun clientVersionStalenessDays(): Int = throw UnsupportedOperationException("NOOP")
        override fun packageName(): String = throw UnsupportedOperationException("NOOP")
        override fun totalBytesToDownload(): Long = throw UnsupportedOperationException("NOOP")
        override fun updatePriority(): Int = throw UnsupportedOperationException("NOOP")
    }
}
