/*
 * Converts the API version model into the domain model, turning numeric strings into Ints and date
 * strings into ZonedDateTime.
 */
package com.renvalio.appsupport.version.domain.model

import com.renvalio.appsupport.version.api.client.model.ApplicationVersion
import com.renvalio.appsupport.version.api.client.model.OfflineStatus
import org.threeten.bp.ZonedDateTime

object AppVersionDomainMapper {

    private fun mapOfflineStatus(item: OfflineStatus) =
        OfflineStatusDomain(
            id = item.id,
            startDate = ZonedDateTime.parse(item.startDate),
            endDate = ZonedDateTime.parse(item.endDate),
            title = item.title,
            message = item.message,
            imageUrl = item.imageUrl.orEmpty()
        )

    fun map(item: ApplicationVersion): ApplicationVersionDomain = item.run {
        ApplicationVersionDomain(
            minimumSDKVersion = minimumSDKVersion.intParse(),
            minimumSupportedVersion = minimumSupportedVersion.intParse(),
            minimumRecommendedVersion = minimumRecommendedVersion.intParse(),
            offlineStatus = offlineStatus.map { mapOfflineStatus(it) }
        )
    }
}

/**
 * Null or non-numeric text gives the default, for example "abc" gives 0, and a minimum of 0 never
 * triggers the below-minimum checks for non-negative versions.
 */
private fun String?.intParse(default: Int = 0) = this?.toIntOrNull() ?: default
