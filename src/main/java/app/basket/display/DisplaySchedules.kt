package app.basket.display

/**
 * A model that represents
 * collection and delivery schedules in the app
 */
data class DisplaySchedules(
    val delivery: DisplaySchedule,
    val collection: DisplaySchedule,
)
