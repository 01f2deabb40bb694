package com.renvalio.utilities.time

import android.content.res.Resources
import com.renvalio.utilities.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Parsing of the API's date strings and formatting of dates for display. Times are epoch
 * milliseconds.
 */
object Dates {

    private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssXXX"
    private const val ISO_8601_PRECISE = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    private const val LOCAL_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"

    private fun format(pattern: String, utc: Boolean = false) =
        SimpleDateFormat(pattern, Locale.US).apply { if (utc) timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Reads an ISO 8601 time with or without milliseconds, e.g. "2020-05-01T18:15:00+01:00".
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun parseISO8601Date(date: String): Long =
        try {
            format(ISO_8601_PRECISE).parse(date)!!.time
        } catch (exception: ParseException) {
            format(ISO_8601).parse(date)!!.time
        }

    /**
     * Like parseISO8601Date, for the order times the API sends; 0 when the time is missing or
     * malformed.
     */
    @JvmStatic
    fun parseStringDate(date: String?): Long =
        try {
            if (date.isNullOrEmpty()) 0L else parseISO8601Date(date)
        } catch (exception: ParseException) {
            0L
        }

    /**
     * A UTC time without an offset, e.g. "2020-05-01T17:15:00".
     */
    @JvmStatic
    fun parseUTCDateTime(date: String): Long = format(LOCAL_DATE_TIME, utc = true).parse(date)!!.time

    /**
     * A time in the device's zone without an offset, e.g. "2020-05-01T18:15:00".
     */
    @JvmStatic
    fun parseLocalDateTime(date: String): Long = format(LOCAL_DATE_TIME).parse(date)!!.time

    @JvmStatic
    @Throws(ParseException::class)
    fun preciseDateToCalendar(date: String): Calendar =
        Calendar.getInstance().apply { timeInMillis = parseISO8601Date(date) }

    @JvmStatic
    fun dateToCalendar(utcDate: String): Calendar =
        Calendar.getInstance().apply { timeInMillis = parseStringDate(utcDate) }

    /**
     * Calendar.SUNDAY to Calendar.SATURDAY.
     */
    @JvmStatic
    fun getDayOfWeek(time: Long): Int = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK)

    /**
     * The day's full name in the device language, e.g. "Monday".
     */
    @JvmStatic
    fun getFormattedDayOfWeek(dayOfWeek: Int): String =
        Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, dayOfWeek) }
            .getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())!!

    /**
     * E.g. "1 May 2020".
     */
    @JvmStatic
    fun getDisplayDateString(time: Long): String =
        SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(time))

    /**
     * E.g. "18:15".
     */
    @JvmStatic
    fun getHoursAndMinutesString(time: Long): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))

    /**
     * The UTC date, e.g. "2020-05-01".
     */
    @JvmStatic
    fun getYearMonthDayString(time: Long): String = format("yyyy-MM-dd", utc = true).format(Date(time))

    /**
     * The UTC date and time, e.g. "2020-05-01 17:15".
     */
    @JvmStatic
    fun getYearMonthDayHoursMinutesUtcString(time: Long): String =
        format("yyyy-MM-dd HH:mm", utc = true).format(Date(time))

    /**
     * "45 min" under an hour, "1 h 5 min" from an hour on.
     */
    @JvmStatic
    fun humanizeMinutesTime(resources: Resources, minutes: Int): String {
        val hours = TimeUnit.MINUTES.toHours(minutes.toLong()).toInt()
        val remainingMinutes = minutes - hours * 60
        return if (hours == 0) {
            resources.getString(R.string.time_minutes, remainingMinutes)
        } else {
            resources.getString(R.string.time_hours_minutes, hours, remainingMinutes)
        }
    }
}
