/*
 * Turns manifest menus into opening times per service type. It marks which day is today by the
 * injected clock. Each menu's service types are mapped, and each known one gets that menu's
 * schedules, converted day by day. Duplicate service types are then removed.
 */
package com.renvalio.restaurantinfo.model.mapper

import com.renvalio.restaurantinfo.domain.mapper.ServiceTypeMapper
import com.renvalio.restaurantinfo.model.DisplayDailyOpeningInfo
import com.renvalio.restaurantinfo.model.DisplayOpeningTime
import com.renvalio.restaurantinfo.model.DisplayOpeningTimesByService
import com.renvalio.restaurantinfo.network.model.Menu
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class DisplayOpeningTimesByServiceMapper @Inject constructor(
    private val serviceTypeMapper: ServiceTypeMapper,
    private val clock: Clock
) {
    /**
     * One entry per service type, in the order the menus name them; a service type that two
     * menus share keeps the first menu's schedules. Unknown service types are left out.
     */
    fun map(menus: List<Menu>): List<DisplayOpeningTimesByService> {
        // Read once per call, so every entry agrees on today; a Wednesday gives "WEDNESDAY", which
        // matches "Wednesday" or "wednesday" once upper-cased in Locale.ROOT.
        val today = LocalDate.now(clock).dayOfWeek.name
        // isClosed is true for a schedule with no times; distinctBy keeps the first entry per
        // type, e.g. menus [delivery] and [delivery, collection] give delivery from the first menu
        // and collection from the second.
        return menus.flatMap { menu ->
            menu.serviceTypes.mapNotNull { serviceType ->
                serviceTypeMapper.map(serviceType)?.let { type ->
                    DisplayOpeningTimesByService(
                        serviceType = type,
                        dailyOpeningInfo = menu.schedules.map { schedule ->
                            DisplayDailyOpeningInfo(
                                dayOfWeek = schedule.dayOfWeek,
                                isCurrentDay = schedule.dayOfWeek.uppercase(Locale.ROOT) == today,
                                isClosed = schedule.times.isEmpty(),
                                times = schedule.times.map { DisplayOpeningTime(it.fromLocalTime, it.toLocalTime) }
                            )
                        }
                    )
                }
            }
        }.distinctBy { it.serviceType }
    }
}
