/*
 * Holds the outcome of a menu schedule lookup: an opening found, or none.
 */
package com.renvalio.menu.domain.model

sealed class ScheduleResult {
    /**
     * Within the resolver's results, isSameDay is true only for those from getSameDaySchedule.
     */
    data class Found(
        val localTime: String,
        val dayOfWeek: String,
        val workingTime: Int,
        val isSameDay: Boolean
    ) : ScheduleResult()

    object NotFound : ScheduleResult()
}
