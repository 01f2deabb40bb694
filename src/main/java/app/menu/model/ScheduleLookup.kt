package app.menu.model

/**
 * Result of a schedule lookup: either found with its time details, or not found.
 */
sealed class ScheduleLookup {
    /**
     * The time fields are raw strings, and Available menu states require this case.
     */
    data class Found(
        val localTime: String,
        val dayOfWeek: String,
        val workingTime: Int,
        val isSameDay: Boolean,
    ) : ScheduleLookup()

    object NotFound : ScheduleLookup()
}
