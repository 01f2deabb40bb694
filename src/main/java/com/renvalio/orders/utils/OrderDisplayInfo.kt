/*
 * Holds the already formatted title, time and status texts plus the display flags for one order.
 */
package com.renvalio.orders.utils

import android.text.Spannable
import androidx.annotation.DrawableRes

data class OrderDisplayInfo(
        val title: Spannable,
        val time: String,
        val status: Spannable,
        val isTimeTextLargeAppearance: Boolean,
        @param:DrawableRes @field:DrawableRes val statusImageResource: Int,
        val mShouldShowTrackOrderButton: Boolean
) {
    fun shouldShowTrackOrderButton() = mShouldShowTrackOrderButton

    companion object {
        const val NO_RESOURCE_ID = 0
        /**
         * Mutable and shared, so anything that reassigns it changes it everywhere.
         */
        @JvmField
        var EMPTY: OrderDisplayInfo = OrderDisplayInfoBuilder().build()
    }

}
