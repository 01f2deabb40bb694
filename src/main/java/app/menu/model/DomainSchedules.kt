/*
 * Holds one schedule each for delivery, collection and dine-in.
 */
package app.menu.model

data class DomainSchedules(
    val delivery: DomainSchedule,
    val collection: DomainSchedule,
    val dineIn: DomainSchedule,
)
