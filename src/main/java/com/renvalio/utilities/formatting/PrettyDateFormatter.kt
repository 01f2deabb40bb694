package com.renvalio.utilities.formatting

import android.content.res.Resources
import android.text.format.DateUtils
import com.renvalio.utilities.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formats order times for people: "Today 18:15", "Tomorrow 12:00" or "Mon 18:15".
 */
class PrettyDateFormatter(private val resources: Resources) {

    /**
     * [isDeliveryEstimate] false gives the time alone, as the end of a time band does.
     */
    @JvmOverloads
    fun formatLocalDateTime(timeMillis: Long, isDeliveryEstimate: Boolean = true): String {
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeMillis))
        if (!isDeliveryEstimate) return time
        val day = when {
            DateUtils.isToday(timeMillis) -> resources.getString(R.string.date_today)
            DateUtils.isToday(timeMillis - TimeUnit.DAYS.toMillis(1)) -> resources.getString(R.string.date_tomorrow)
            else -> SimpleDateFormat("EEE", Locale.getDefault()).format(Date(timeMillis))
        }
        return "$day $time"
    }
}
