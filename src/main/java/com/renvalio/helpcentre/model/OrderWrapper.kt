package com.renvalio.helpcentre.model

import android.content.res.Resources
import android.os.Parcelable
import app.order.Order
import com.renvalio.helpcentre.R
import com.renvalio.ordersapi.utils.NewOrderDisplayInfoProvider
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * The order the customer asks help about, as the help centre shows it. It travels in intents to
 * the help screens.
 */
@Parcelize
data class OrderWrapper(
    val orderId: String,
    val orderNumber: String,
    val restaurantName: String,
    val restaurantIcon: String?,
    val status: String,
    val isTrackable: Boolean,
    val orderTime: String,
    val orderStatusTitle: String,
    val orderStatusDescription: String
) : Parcelable {

    companion object {
        /**
         * A live order shows the time it is due; a past one the day it was placed (empty when unknown). Status texts
         * are the ones the order screens show.
         */
        fun mapFromOrder(order: Order, orderDisplayInfoProvider: NewOrderDisplayInfoProvider, resources: Resources): OrderWrapper {
            val displayInfo = orderDisplayInfoProvider.getOrderDetailsInfo(order)
            val orderTime = if (OrderActionButton.getActionButtonsSet(order.statusInfo.status) == OrderActionButton.PAST_ORDER) {
                format(order.information.createdAt, resources.getString(R.string.help_order_date_format)).orEmpty()
            } else {
                format(order.statusInfo.currentDueDate, resources.getString(R.string.help_order_time_format)).orEmpty()
            }
            return OrderWrapper(
                orderId = order.id,
                orderNumber = order.friendlyId,
                restaurantName = order.restaurantInfo.displayName,
                restaurantIcon = order.restaurantInfo.restaurantImages?.thumbnail?.uri,
                status = order.statusInfo.status,
                isTrackable = order.restaurantInfo.capabilities.driverTracking.isCapable,
                orderTime = orderTime,
                orderStatusTitle = displayInfo.topText,
                orderStatusDescription = displayInfo.middleText.toString()
            )
        }

        private fun format(dateTime: String?, pattern: String): String? =
            try {
                dateTime?.let { ZonedDateTime.parse(it).format(DateTimeFormatter.ofPattern(pattern)) }
            } catch (e: DateTimeParseException) {
                null
            }
    }
}
