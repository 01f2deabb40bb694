/*
 * Snapshot of an order's status: state flags, status text, due times held as strings beside a
 * time-zone string, and past and upcoming status lists.
 */
package app.order

data class StatusInfo(
    val isActive: Boolean,
    val isRecent: Boolean,
    val status: String,
    val timeZone: String,
    val expectPreorderNotificationAt: String?,
    val initialDueDate: String?,
    val currentDueDate: String?,
    val finishedAt: String?,
    val isDelayed: Boolean,
    val delay: String,
    val estimatedCompletion: DateTimeRange?,
    val confidence: String,
    val tracking: TrackingInfo?,
    val history: List<StatusHistoryItem>,
    val upcoming: List<StatusUpcomingItem>,
    val notifications: NotificationsInfo?,
    val isDueDateDynamic: Boolean,
    val statusReason: String,
)
