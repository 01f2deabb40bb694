/*
 * Holds one offline notice: its id, start and end time, title, message and image URL.
 */
package com.renvalio.appsupport.version.domain.model

import org.threeten.bp.ZonedDateTime

data class OfflineStatusDomain(
    val id: String,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val title: String,
    val message: String,
    val imageUrl: String
)
