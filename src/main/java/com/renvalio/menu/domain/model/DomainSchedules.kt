/*
 * The delivery and collection schedules, one DomainSchedule for each service.
 */
package com.renvalio.menu.domain.model

data class DomainSchedules(
    val delivery: DomainSchedule,
    val collection: DomainSchedule
)
