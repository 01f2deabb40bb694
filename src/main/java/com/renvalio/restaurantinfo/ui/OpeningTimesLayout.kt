/*
 * Vertical list with grey dividers between rows that shows a week of opening times, one inflated
 * row per day, or one placeholder row per day name while data loads. Both build methods first
 * remove every row, so repeated calls replace the list rather than append to it. The current day
 * uses its own row layout. Closed days show a fixed label, and open days join their time ranges on
 * one line.
 */
package com.renvalio.restaurantinfo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.renvalio.restaurantinfo.R
import com.renvalio.restaurantinfo.model.DisplayDailyOpeningInfo
import com.renvalio.restaurantinfo.model.DisplayOpeningTime
import com.renvalio.restaurantinfo.ui.util.Day

internal class OpeningTimesLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = resources.getDrawable(R.drawable.divider_grey_new, context.theme)
    }

    /**
     * Rows keep the order of the given list. Day.fromValue maps dayOfWeek to a Day, and its
     * ordinal indexes the weekdays string array, so that array must list days in the same order as
     * Day.
     */
    fun createSchedule(dailyOpeningInfo: List<DisplayDailyOpeningInfo>) {
        removeAllViews()
        dailyOpeningInfo.forEach { openingTimes ->

            val layoutId = if (openingTimes.isCurrentDay) {
                R.layout.item_opening_time_current_day
            } else {
                R.layout.item_opening_time
            }

            // Inflated with attachToRoot false so the row gets this layout's params, then added
            // explicitly at the end of the loop.
            val v = LayoutInflater.from(context).inflate(layoutId, this, false)
            val weekdays = v.context.resources.getStringArray(R.array.weekdays)
            val weekDay = Day.fromValue(openingTimes.dayOfWeek)

            val dayOfWeek = v.findViewById<TextView>(R.id.key)
            dayOfWeek.text = weekdays[weekDay.ordinal]

            if (openingTimes.isClosed) {
                val time = v.findViewById<TextView>(R.id.time)
                time.text = v.context.getString(R.string.opening_times_closed)
            } else {
                val time = v.findViewById<TextView>(R.id.time)
                time.text = formatOpeningTimes(openingTimes.times)
            }

            addView(v)
        }
    }

    fun createLoadingSchedule(days: List<String>) {
        removeAllViews()
        days.forEach { day ->
            val v = LayoutInflater.from(context).inflate(R.layout.item_opening_time_loading, this, false)
            val dayOfWeek = v.findViewById<TextView>(R.id.key)
            dayOfWeek.text = day
            addView(v)
        }
    }

    /**
     * Each range fills the opening_times format with its open and close values, and ranges are
     * joined by a run of spaces, so two ranges appear side by side on one line. An empty list
     * gives an empty string.
     */
    private fun formatOpeningTimes(list: List<DisplayOpeningTime>) =
        list.map { time ->
            context.getString(R.string.opening_times, time.open, time.close)
        }.joinToString(separator = "       ")
}
