package com.renvalio.utilities.formatting

import android.content.res.Resources
import android.text.format.DateUtils
import com.renvalio.utilities.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Formats order times for people: "Today 18:15", "Tomorrow 12:00" or "Mon 18:15". The formatLocal*
 * functions that take a time zone format in the restaurant's zone instead of the device's.
 */
class PrettyDateFormatter(private val resources: Resources) {

    private val localTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val localDateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    /**
     * Sets [timeZone] (e.g. "Europe/London") on the local time and date formats.
     */
    fun setTimeZoneFormats(timeZone: String) {
        val zone = TimeZone.getTimeZone(timeZone)
        localTimeFormat.timeZone = zone
        localDateFormat.timeZone = zone
    }

    /**
     * E.g. "18:15" in [timeZone].
     */
    fun formatLocalTime(timeMillis: Long, timeZone: String): String {
        setTimeZoneFormats(timeZone)
        return localTimeFormat.format(Date(timeMillis))
    }

    /**
     * E.g. "1 May 2020" in [timeZone].
     */
    fun formatLocalDate(timeMillis: Long, timeZone: String): String {
        setTimeZoneFormats(timeZone)
        return localDateFormat.format(Date(timeMillis))
    }

    /**
     * Like formatLocalDate, but an empty string when the time falls on today in [timeZone].
     */
    fun formatLocalDateUnlessToday(timeMillis: Long, timeZone: String): String {
        val date = formatLocalDate(timeMillis, timeZone)
        return if (date == localDateFormat.format(Date())) "" else date
    }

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
