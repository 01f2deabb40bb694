package com.renvalio.appsupport.version

import com.renvalio.logging.Logger

/**
 * A delegate class that implements the core logic of comparing build dates and checking whether
 * the user should be prompted to upgrade.
 *
 * Roughly speaking, this class does the following:
 * 1) Check the age of the build with reference to the force and recommended update thresholds.
 * 2) If the app build is too old, force an upgrade.
 * 3) If the app build is nearing the end of its life, then inform the user but allow them
 * to update later.
 */
open class BuildDateVersionCheckDelegate(private val checker: BuildDateVersionChecker) {
    /**
     * Checks run in order: offline, feature flag, once-a-day gate, then force before recommend.
     * Only the NoAction branch records today's check.
     */
    fun getStatus(online: Boolean): UpgradeAction {
        // If we're offline, return NotEnabled
        if (!online) {
            Logger.d(TAG, "offline")
            return UpgradeAction.NotEnabled
        }

        // if the feature is disabled, return NotEnabled
        if (!checker.isFeatureEnabled()) {
            Logger.d(TAG, "feature_build_date_version_check is not yet active")
            return UpgradeAction.NotEnabled
        }

        // Force and Recommend do not record the daily check, so later calls the same day evaluate
        // again.
        return when {
            // Ok, the feature is enabled and we are online, let's look at our build date to
            // determine what kind of action we should take
            checker.shouldDoBuildDateVersionCheck() -> {
                when {
                    // The app has been in the wild for too long. Ask the user to upgrade without
                    // allowing them to delay it.
                    checker.shouldForceUpdate() -> UpgradeAction.Force
                    // The app is getting old and the user has not been prompted recently
                    checker.shouldShowVersionCheck() -> UpgradeAction.Recommend
                    // Nothing to do, so reset the build check time
                    else -> {
                        // Recording today makes shouldDoBuildDateVersionCheck false until the next
                        // calendar day, so later calls today return NoAction.
                        checker.updateBuildVersionCheckTime()
                        UpgradeAction.NoAction
                    }
                }
            }
            else -> UpgradeAction.NoAction
        }
    }

    /**
     * Return true if should recommend update
     */
    fun shouldRecommend(online: Boolean) = getStatus(online) == UpgradeAction.Recommend

    /**
     * Restarts the seven-day gap before Recommend can be returned again.
     */
    fun updateRecommendedVersionCheckTime() {
        checker.updateRecommendedVersionCheckTime()
    }

    companion object {
        private const val TAG = "BuildDateVersionCheckDelegate"
    }
}
