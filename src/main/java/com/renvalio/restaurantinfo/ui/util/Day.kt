package com.renvalio.restaurantinfo.ui.util

import java.util.Locale

/**
 * Days in the order of R.array.weekdays, which OpeningTimesLayout indexes by ordinal.
 */
internal enum class Day {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    companion object {
        /**
         * Takes the English day name in any case, such as "Monday".
         */
        fun fromValue(value: String): Day = valueOf(value.uppercase(Locale.ROOT))
    }
}
