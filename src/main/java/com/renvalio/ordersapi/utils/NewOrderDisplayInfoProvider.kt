/*
 * Builds the texts of an order status screen from one Order: a title line, a styled headline, a
 * body and a cancellation note. getOrderDetailsInfo is the entry point, and each helper reads the
 * OrderStatus from the order's status info. Each helper then picks a string resource by status,
 * delivery or collection, and whether the due date is today. Cancelled and declined orders take
 * their texts from GetCancelledTextsUseCase when the cancelled sub-status feature is on, and from
 * fixed string resources when it is off. Accepted, pending and processing orders get their due
 * time from OrderDueTimeBandHelper, which may widen it into a time range.
 */
package com.renvalio.ordersapi.utils

import android.app.Application
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.res.ResourcesCompat

import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature
import com.renvalio.ordersapi.R
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus
import app.order.StatusInfo
import com.renvalio.utilities.formatting.OrdersDateTimeResolver
import com.renvalio.utilities.time.Dates
import com.renvalio.utilities.time.Timer
import com.renvalio.utilities.ui.CustomTypefaceSpan
import com.renvalio.utilities.ui.SpannableBuilder

import javax.inject.Inject

/**
 * Every public result is recomputed from the passed Order on each call, and nothing is cached
 * between calls.
 */
class NewOrderDisplayInfoProvider @Inject constructor(
    private val application: Application,
    private val dateResolver: OrdersDateTimeResolver,
    private var timer: Timer,
    private val orderDueTimeBandHelper: OrderDueTimeBandHelper,
    private val ordersCancelledFeature: OrdersCancelledSubStatusFeature,
    private val getCancelledTextsUseCase: GetCancelledTextsUseCase
) {

    /**
     * Only the text colour comes from the given style; the font is the same for every style.
     */
    @Suppress("MagicNumber")
    private fun buildStyledText(text: String, style: Int): Spannable {
        // The style resource is resolved against the CustomFontAppearance attribute set, and the
        // colour falls back to black when the style sets no textColor.
        val typedArray = application.baseContext.obtainStyledAttributes(style, R.styleable.CustomFontAppearance)
        val fontColor = typedArray.getColor(R.styleable.CustomFontAppearance_android_textColor, Color.BLACK)
        // The TypedArray must be recycled only after the colour has been read, because reading it
        // after recycle is not allowed.
        typedArray.recycle()
        val customTypefaceSpan = CustomTypefaceSpan(
            ResourcesCompat.getFont(
                application.applicationContext,
                R.font.just_eat_basis_regular
            )
        )
        val colorSpan = ForegroundColorSpan(fontColor)
        // Both spans cover the whole text, so callers get a Spannable ready for a TextView.
        return SpannableBuilder()
            .append(text, customTypefaceSpan, colorSpan)
            .build()
    }

    /**
     * The result is used as epoch milliseconds: OrderDueTimeBandHelper shifts it by minutes
     * converted with TimeUnit.MINUTES.toMillis.
     */
    private fun parseDueDate(info: StatusInfo): Long {
        val timeStamp = info.currentDueDate
        return Dates.parseStringDate(timeStamp)
    }

    /**
     * Fills bottomText, which is the empty string for every status other than CANCELED and
     * DECLINED, whichever way the feature flag is set.
     */
    private fun getCancelledBody(order: Order): String {
        val status = getOrderStatus(order)
        return if (ordersCancelledFeature.isFeatureEnabled) {
            when (status) {
                OrderStatus.CANCELED,
                OrderStatus.DECLINED -> getCancelledTextsUseCase.getBody(order)
                else -> ""
            }
        } else {
            when (status) {
                OrderStatus.CANCELED -> application.getString(R.string.ordersapi_order_status_cancelled_text)
                OrderStatus.DECLINED -> application.getString(R.string.ordersapi_order_status_declined_text)
                else -> ""
            }
        }
    }

    /**
     * Returns non-empty text only when the feature is on and the order is cancelled or declined;
     * with the feature off, the status is never read.
     */
    private fun getCancelledText(order: Order): String {
        return if (ordersCancelledFeature.isFeatureEnabled) {
            val status = getOrderStatus(order)
            when (status) {
                OrderStatus.CANCELED,
                OrderStatus.DECLINED -> getCancelledTextsUseCase.getCancelledText(order)
                else -> ""
            }
        } else ""
    }

    @Suppress("LongMethod")
    private fun getTopText(order: Order): Spannable {
        val dueTime = parseDueDate(order.statusInfo)

        // The time zone here comes from the timer, while getStatusTitle uses the restaurant's time
        // zone, so the two texts can format the same due time differently.
        val timeZone = timer.getTimeZone()
        val time = dateResolver.getFormattedTimeStringWithoutSecondsForEpoch(dueTime, timeZone)

        val isForDelivery = order.information.isForDelivery
        val isAsap = order.information.isAsap

        val status = getOrderStatus(order)
        return when (status) {
            // COMPLETED splits on delivery versus collection, and both results use the success
            // style.
            OrderStatus.COMPLETED -> {
                if (isForDelivery) {
                    buildStyledText(
                        application.getString(
                            R.string
                                .ordersapi_order_status_delivered
                        ), R.style.TextAppearance_Large_Success
                    )
                } else {
                    buildStyledText(
                        application.getString(
                            R.string
                                .ordersapi_order_status_delivered_collection
                        ), R.style.TextAppearance_Large_Success
                    )
                }
            }
            // DELIVERED always uses the delivery string, without checking isForDelivery.
            OrderStatus.DELIVERED -> {
                buildStyledText(
                    application.getString(
                        R.string
                            .ordersapi_order_status_delivered
                    ), R.style.TextAppearance_Large_Success
                )
            }
            OrderStatus.DRIVER_AT_RESTAURANT,
            OrderStatus.DRIVER_ASSIGNED -> {
                // These statuses show the plain formatted due time, never a time band.
                buildStyledText(time.toString(), R.style.OrdersApiTopText)
            }
            OrderStatus.ASSIGNING_DRIVER -> {
                buildStyledText(time.toString(), R.style.OrdersApiTopText)
            }
            // Only these statuses can show a time band, for example "18:00–18:15" when the
            // checkout band experiment is on for a scheduled delivery.
            OrderStatus.ACCEPTED,
            OrderStatus.PRE_ORDER_PENDING,
            OrderStatus.PROCESSING -> {
                val dueTimeString =
                    orderDueTimeBandHelper.getDueTime(dueTime, isForDelivery, isAsap, status, timeZone)
                buildStyledText(dueTimeString, R.style.OrdersApiTopText)
            }
            OrderStatus.ORDER_READY,
            OrderStatus.AWAITING_PAYMENT,
            OrderStatus.DUE_DATE_CHANGED,
            OrderStatus.DUE_DATE_DELAYED,
            OrderStatus.DRIVER_AT_CUSTOMER,
            OrderStatus.ON_ITS_WAY,
            OrderStatus.ASSUMED_COMPLETED -> {
                buildStyledText(time.toString(), R.style.OrdersApiTopText)
            }
            // With the feature on, the headline comes from the use case; with it off, a fixed
            // cancelled string is used, and both are shown in the error style.
            OrderStatus.CANCELED -> {
                val text = if (ordersCancelledFeature.isFeatureEnabled) {
                    getCancelledTextsUseCase.getHeadline(order)
                } else {
                    application.getString(R.string.ordersapi_order_status_cancelled)
                }
                buildStyledText(text, R.style.TextAppearance_Large_Error)
            }
            OrderStatus.DECLINED -> {
                val text = if (ordersCancelledFeature.isFeatureEnabled) {
                    getCancelledTextsUseCase.getHeadline(order)
                } else {
                    application.getString(R.string.ordersapi_order_status_declined)
                }
                buildStyledText(text, R.style.TextAppearance_Large_Error)
            }
            // UNKNOWN yields an empty Spannable with no spans.
            OrderStatus.UNKNOWN -> SpannableString("")
        }
    }

    @Suppress("LongMethod")
    private fun getStatusTitle(order: Order): String {
        // The date, day of week and time are computed for every status, but only the terminal
        // statuses below use them.
        val dueTimeEpoch = parseDueDate(order.statusInfo)
        val timeZone = order.restaurantInfo.timeZone
        val dayOfWeek = dateResolver.getDayOfWeek(dueTimeEpoch, timeZone)
        val dateString = dateResolver.getDateStringForEpoch(dueTimeEpoch, timeZone)
        val time =
            dateResolver.getFormattedTimeStringWithoutSecondsForEpoch(dueTimeEpoch, timeZone)

        // Any due date that is not today selects the _tomorrow resources.
        val isToday = dateResolver.isOrderToday(dueTimeEpoch, timeZone, timer)
        val isDelivery = order.information.isForDelivery
        val status = getOrderStatus(order)
        return when (status) {
            // These statuses show "placed" titles, chosen by today versus later and by delivery
            // versus collection.
            OrderStatus.AWAITING_PAYMENT,
            OrderStatus.PROCESSING,
            OrderStatus.PRE_ORDER_PENDING -> {
                if (isToday) {
                    if (isDelivery) {
                        application.getString(R.string.ordersapi_new_order_status_details_title_placed)
                    } else {
                        application.getString(
                            R.string
                                .ordersapi_new_order_status_details_title_placed_collection
                        )
                    }
                } else {
                    if (isDelivery) {
                        application.getString(R.string.ordersapi_new_order_status_details_title_placed_tomorrow)
                    } else {
                        application.getString(
                            R.string
                                .ordersapi_new_order_status_details_title_placed_collection_tomorrow
                        )
                    }
                }

            }
            // These statuses show "accepted" titles, chosen the same way as the placed ones.
            OrderStatus.DRIVER_ASSIGNED,
            OrderStatus.ASSIGNING_DRIVER,
            OrderStatus.DRIVER_AT_RESTAURANT,
            OrderStatus.ACCEPTED,
            OrderStatus.DUE_DATE_CHANGED,
            OrderStatus.DUE_DATE_DELAYED -> {
                if (isToday) {
                    if (isDelivery) {
                        application.getString(R.string.ordersapi_new_order_status_details_title_accepted)
                    } else {
                        application.getString(
                            R.string
                                .ordersapi_new_order_status_details_title_accepted_collection
                        )
                    }
                } else {
                    if (isDelivery) {
                        application.getString(R.string.ordersapi_new_order_status_details_title_accepted_tomorrow)
                    } else {
                        application.getString(
                            R.string
                                .ordersapi_new_order_status_details_title_accepted_collection_tomorrow
                        )
                    }
                }
            }
            OrderStatus.COMPLETED,
            OrderStatus.DELIVERED,
            OrderStatus.CANCELED,
            OrderStatus.DECLINED -> {
                // The format arguments are passed in the order day of week, date, time, which the
                // resource string must match.
                application.getString(
                    R.string.ordersapi_order_status_delivered_time, dayOfWeek,
                    dateString, time
                )
            }
            // For collection orders, these statuses reuse the accepted-collection title, and the
            // today check is skipped.
            OrderStatus.DRIVER_AT_CUSTOMER,
            OrderStatus.ASSUMED_COMPLETED,
            OrderStatus.ORDER_READY,
            OrderStatus.ON_ITS_WAY -> {
                if (isDelivery) {
                    application.getString(R.string.ordersapi_new_order_status_details_title_oiw)
                } else {
                    application.getString(R.string.ordersapi_new_order_status_details_title_accepted_collection)
                }
            }
            OrderStatus.UNKNOWN -> ""
        }
    }

    /**
     * Each helper calls this separately, so one getOrderDetailsInfo call converts the raw status
     * four times.
     */
    private fun getOrderStatus(order: Order): OrderStatus {
        return OrderStatus.fromValue(order.statusInfo.status)
    }

    fun getOrderDetailsInfo(
        order: Order
    ): NewOrderDisplayInfo {
        // The status title fills topText and the styled headline from getTopText fills middleText,
        // so the field names do not match the helper names.
        return NewOrderDisplayInfo(
            topText = getStatusTitle(order),
            middleText = getTopText(order),
            bottomText = getCancelledBody(order),
            cancelledText = getCancelledText(order)
        )
    }

    /**
     * This string does not depend on any order.
     */
    fun getTopTextForEtaInThePast(): String = application.getString(R.string.orders_label_eta_in_the_past_top_text)
}
