/*
 * Decides which update status the app should show by checking the installed version number against
 * version rules fetched from the repository. The current version and the version info are fetched
 * one after the other and paired. An active offline window is checked first, then the minimum
 * supported version (split by device SDK level), then the minimum recommended version. Only when
 * none of these apply is the build-date delegate consulted, and its upgrade action is mapped onto
 * the same status type.
 */
package com.renvalio.appsupport.version.domain

import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate
import com.renvalio.appsupport.version.UpgradeAction
import com.renvalio.appsupport.version.api.repository.ApplicationVersionRepository
import com.renvalio.appsupport.version.domain.model.AppUpdateStatus
import com.renvalio.appsupport.version.domain.model.ApplicationVersionDomain
import com.renvalio.appsupport.version.domain.model.OfflineStatusDomain
import com.renvalio.utilities.kotlin.isBetween
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.flatMap
import com.renvalio.utilities.result.map
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

class GetAppVersionUseCase @Inject constructor(
    private val buildDateVersionCheckDelegate: BuildDateVersionCheckDelegate,
    private val applicationVersionRepository: ApplicationVersionRepository,
    private val getSDKVersion:() -> Int
) {

    suspend operator fun invoke(): Result<Throwable, AppUpdateStatus> =
        applicationVersionRepository
            .getCurrentApplicationVersion()
            .flatMap { version ->
                applicationVersionRepository.getApplicationVersionInfo().map {
                    Pair(version, it)
                }
            }
            .map {
                val currentVersion = it.first
                val versionInfo = it.second
                val now = ZonedDateTime.now()
                // The first offline window whose range contains the current time is used, so when
                // windows overlap, list order decides.
                val offlineStatus = versionInfo.offlineStatus.firstOrNull { status ->
                    now.isBetween(status.startDate, status.endDate)
                }
                when {
                    offlineStatus.isPresent() -> AppUpdateStatus.Offline(offlineStatus.title, offlineStatus.message, offlineStatus.imageUrl)
                    currentVersion belowMinimumSupportedVersion versionInfo -> {
                        // Example: version 40 is below a minimumSupportedVersion of 45. An SDK
                        // level of 21 against a minimumSDKVersion of 23 gives
                        // AndroidVersionNotSupported, while SDK 23 or above gives ForceUpdate.
                        if (getSDKVersion.invoke() < versionInfo.minimumSDKVersion) {
                            AppUpdateStatus.AndroidVersionNotSupported
                        } else {
                            AppUpdateStatus.ForceUpdate
                        }
                    }
                    // Only reached when the supported check passed, so a version below both
                    // minimums never yields Recommended.
                    currentVersion belowMinimumRecommendedVersion versionInfo -> AppUpdateStatus.Recommended
                    else -> AppUpdateStatus.WeAreGood
                }
            }
            .map {
                // Only WeAreGood is re-checked against the build date, so an offline or update
                // status from the remote rules is never replaced.
                if (it is AppUpdateStatus.WeAreGood) {
                    buildDateVersionCheckDelegate.getStatus(true).statusForUpgradeAction()
                } else {
                    it
                }
            }
}

private infix fun Int.belowMinimumSupportedVersion(versionInfo: ApplicationVersionDomain) = this < versionInfo.minimumSupportedVersion

private infix fun Int.belowMinimumRecommendedVersion(versionInfo: ApplicationVersionDomain) = this < versionInfo.minimumRecommendedVersion

@OptIn(ExperimentalContracts::class)
private fun OfflineStatusDomain?.isPresent(): Boolean {
    contract {
        returns(true) implies(this@isPresent != null)
    }

    return this != null
}

/**
 * Any upgrade action other than Force or Recommend maps to WeAreGood.
 */
private fun UpgradeAction.statusForUpgradeAction(): AppUpdateStatus =
    when (this) {
        UpgradeAction.Force -> AppUpdateStatus.ForceUpdate
        UpgradeAction.Recommend -> AppUpdateStatus.Recommended
        else -> AppUpdateStatus.WeAreGood
    }
