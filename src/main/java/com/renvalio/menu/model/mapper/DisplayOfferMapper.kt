/*
 * Converts offers into DisplayOffer values in one of two ways. Backend notifications are taken as
 * they come; client offers are filtered against the current day, date and time through
 * TimeAndDayOfWeekResolver. Each check uses the offer's own time zone, so the result depends on
 * when it is called.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.menu.domain.resolver.TimeAndDayOfWeekResolver
import com.renvalio.menu.model.DisplayOffer
import com.renvalio.menu.network.model.Offer
import com.renvalio.menu.network.model.OfferNotification
import javax.inject.Inject

class DisplayOfferMapper @Inject constructor(
    private val timeAndDayResolver: TimeAndDayOfWeekResolver
) {

    private fun isWithinDateRange(start: String, end: String, timeZone: String) =
        timeAndDayResolver.isDateWithinRange(
            timeAndDayResolver.getCurrentDate(timeZone),
            start,
            end
        )

    /**
     * An offer shows only if its day of week is today, today is inside its date range and the
     * current time is inside its time range. The && stops at the first check that fails.
     */
    private fun isOfferAvailable(offer: Offer) =
        with(offer) {
            dayOfWeek == timeAndDayResolver.getDayOfWeek(timeZone) &&
                isWithinDateRange(startDate, endDate, timeZone) &&
                isWithinTimeRange(startTime, endTime, timeZone)
        }

    /**
     * A missing start or end time means no time restriction, so the check passes.
     */
    private fun isWithinTimeRange(start: String?, end: String?, timeZone: String) =
        if (start == null || end == null) true
        else timeAndDayResolver.isTimeWithinRange(
            timeAndDayResolver.getTimeOfDay(timeZone),
            start, end
        )

    /**
     * Notifications whose description is null or blank are dropped.
     */
    fun mapOffersBuiltOnBackend(offerNotifications: List<OfferNotification>): List<DisplayOffer> =
        offerNotifications.mapNotNull { notification ->
            notification.description?.takeIf { desc -> desc.isNotBlank() }?.let {
                DisplayOffer.BuiltOnBackend(
                    description = it,
                    offerType = notification.offerType
                )
            }
        }

    fun mapOffersBuiltOnClient(offers: List<Offer>): List<DisplayOffer> =
        offers.filter { isOfferAvailable(it) }
            .map { DisplayOffer.BuiltOnClient(it.amount, it.qualifyingValue, it.offerType) }
}
