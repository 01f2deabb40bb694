/*
 * Parsed version thresholds and scheduled offline windows, which GetAppVersionUseCase evaluates in
 * order.
 */
package com.renvalio.appsupport.version.domain.model

data class ApplicationVersionDomain(
    val minimumSDKVersion: Int,
    val minimumSupportedVersion: Int,
    val minimumRecommendedVersion: Int,
    val offlineStatus: List<OfflineStatusDomain>
)
