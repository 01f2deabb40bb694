/*
 * Turns a fulfilment time-slot response into display models. With a positive band length,
 * toDisplay first thins the raw time strings through removeTimesWithinBand. It then parses each
 * remaining string and labels it as ASAP, as a start–end range, or as a single time.
 */
package com.renvalio.checkout.ui.nativecheckout.model

import com.renvalio.checkout.api.service.model.response.uk.ResponseGetFulfilmentTimeSlots
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.time.Dates
import java.util.concurrent.TimeUnit

data class DisplayFulfilmentTimeSlots(val firstIsAsap: Boolean,
                                      val times: List<DisplayFulfilmentTime>,
                                      val deliveryTimeInfo: Int?)

// Drops every time that starts earlier than one band after the last kept time; an ASAP first entry is always kept
private fun removeTimesWithinBand(
    times: List<String>,
    timeBandMinutes: Int,
    firstIsAsap: Boolean
): List<String> {
    // Collects the indexes to drop; they are removed from the full list afterwards, so the ASAP
    // entry and the original order survive.
    val overlapping = HashSet<Int>()
    var lastKept = 0L
    for ((i, time) in (if (firstIsAsap) times.drop(1) else times).withIndex()) {
        val parsed = Dates.parseLocalDateTime(time)
        // lastKept starts at zero, so the first candidate is compared with the band length alone.
        // With a 15-minute band, 12:00, 12:10 and 12:20 keep 12:00, drop 12:10 (before 12:15) and
        // keep 12:20, because dropped times never move lastKept.
        if (parsed >= TimeUnit.MINUTES.toMillis(timeBandMinutes.toLong()) + lastKept) {
            lastKept = parsed
            continue
        }
        // Adds one when the ASAP entry was skipped, so the index matches the full list.
        overlapping.add(if (firstIsAsap) i + 1 else i)
    }
    return times.filterIndexed { index, _ -> index !in overlapping }
}

internal fun ResponseGetFulfilmentTimeSlots.toDisplay(
    prettyDateFormatter: PrettyDateFormatter,
    timeBandMinutesToAdd: Int = 0
): DisplayFulfilmentTimeSlots {
    // Thinning runs only with a positive band and non-null times; otherwise the list passes
    // through unchanged.
    val times = if (timeBandMinutesToAdd > 0 && this.times != null) {
        removeTimesWithinBand(this.times ?: emptyList(), timeBandMinutesToAdd, this.firstIsAsap)
    } else {
        this.times
    }

    // Null times give an empty list, so the times!! lookups below never run.
    val displayTimes = times?.map { Dates.parseLocalDateTime(it) } ?: emptyList()
    val items = displayTimes.mapIndexed { index, time ->
        if (index == 0 && this.firstIsAsap) {
            // The ASAP entry gets its suffix and never a range, even with a band.
            DisplayFulfilmentTime(
                time = time,
                rawTime = times!![index],
                formattedTime = "${prettyDateFormatter.formatLocalDateTime(time)} (ASAP)"
            )
        } else {
            DisplayFulfilmentTime(
                time = time,
                rawTime = times!![index],
                formattedTime = when  {
                    // With a band, the label is a range ending at start plus the band, with the
                    // end formatted with isDeliveryEstimate = false.
                    timeBandMinutesToAdd > 0 ->  {
                        "${prettyDateFormatter.formatLocalDateTime(time)}–${
                            prettyDateFormatter.formatLocalDateTime(
                                time + TimeUnit.MINUTES.toMillis(timeBandMinutesToAdd.toLong()),
                                isDeliveryEstimate = false
                            )
                        }"
                    }
                    else ->  {
                        prettyDateFormatter.formatLocalDateTime(time)
                    }
                }
            )
        }
    }
    return DisplayFulfilmentTimeSlots(this.firstIsAsap, items, this.deliveryTimeInfo)
}
