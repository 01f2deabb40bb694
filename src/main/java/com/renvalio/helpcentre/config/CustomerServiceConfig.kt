package com.renvalio.helpcentre.config

import org.threeten.bp.DayOfWeek

/**
 * How a country's customer service is reached. openingHours holds ISO times ("08:00", "23:00")
 * for every day of the week; timeFormat is the pattern they are shown in.
 */
data class CustomerServiceConfig(
    val customerServicePhoneNumber: String,
    val livechatDepartment: String?,
    val livechatTags: List<String>,
    val delcoLivechatDepartment: String?,
    val delcoLivechatTags: List<String>,
    val openingHours: Map<DayOfWeek, Pair<String, String>>,
    val timeFormat: String,
    val timezoneId: String,
    val shouldHideContact: Boolean
)
