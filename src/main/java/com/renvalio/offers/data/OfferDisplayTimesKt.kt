/*
 * Turns a JSON display-time string into an OfferDisplayTimes. Gson parses the text, and forEachDay
 * passes each day/start/end triple to addDisplayTime, which converts it and adds it. An entry that
 * fails is logged and skipped without stopping the others. Malformed JSON is logged and leaves the
 * result empty, which isVisible treats as always visible.
 */
package com.renvalio.offers.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.api.ApiOffersDisplayTimeResponse
import com.renvalio.offers.api.forEachDay
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeParseException
import java.util.Locale

private fun parseResponse(
        gson: Gson,
        logger: CrashLogger,
        jsonInput: String?
): ApiOffersDisplayTimeResponse? {
    return try {
        gson.fromJson(jsonInput, ApiOffersDisplayTimeResponse::class.java)
    } catch (e: JsonSyntaxException) {
        logger.logHandledException(e)
        null
    }
}

private fun addDisplayTime(
        times: OfferDisplayTimes,
        logger: CrashLogger,
        day: String?,
        start: String?,
        end: String?
) {
    try {
        // Either "any" or a missing day becomes the any-day range.
        val dayOfWeek = if (day == "any" || day == null) {
            null
        } else {
            // For example, "monday" maps to MONDAY, while an unknown name throws
            // IllegalArgumentException, which is caught below.
            DayOfWeek.valueOf(day.uppercase(Locale.ROOT))
        }

        // A missing time makes !! throw NullPointerException, and text that is not ISO (for
        // example "9:30") throws DateTimeParseException; both are caught below.
        val startTime = LocalTime.parse(start!!)
        val endTime = LocalTime.parse(end!!)

        times.addRange(dayOfWeek, startTime, endTime)

    } catch (exception: DateTimeParseException) {
        logger.logHandledException(exception)
    } catch (exception: IllegalArgumentException) {
        logger.logHandledException(exception)
    } catch (exception: NullPointerException) {
        logger.logHandledException(exception)
    }
}

internal fun OfferDisplayRange.isWithinRange(time: LocalDateTime): Boolean {
    val localTime = time.toLocalTime()
    // At exactly 09:00 a 09:00–17:00 window is not matched. A window whose end comes before its
    // start, such as 22:00–02:00, matches no time.
    return localTime.isAfter(start) && localTime.isBefore(end)
}

fun parseDisplayTimes(gson: Gson, crashLogger: CrashLogger, input: String?): OfferDisplayTimes {
    val times = OfferDisplayTimes()

    parseResponse(gson, crashLogger, input)?.forEachDay { day, displayStart, displayEnd ->
        addDisplayTime(times, crashLogger, day, displayStart, displayEnd)
    }

    return times
}

internal fun <K, V> MutableMap<K, MutableList<V>>.appendToListMap(key: K, value: V) {
    // add returns a Boolean, so the elvis runs only when the key had no list; put then creates a
    // list holding the value.
    this[key]?.add(value) ?: this.put(key, mutableListOf(value))
}
