/*
 * Binds one past order to a card in the order carousel. It shows the restaurant name, date, total
 * and item summary, and loads the restaurant logo through Picasso. Each bind logs an impression,
 * and a tap on the tile opens order details and logs a reorder event. Both events carry the
 * holder's adapter position as the list position.
 */
package com.renvalio.orders.carousel

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.EventLogger
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.ordersapi.events.OrderAction
import com.renvalio.ordersapi.events.OrderMapper
import com.renvalio.ordersapi.events.OrderTrack
import app.order.Order
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.time.Dates
import com.renvalio.widget.transformation.RoundedCornersTransformation
import com.squareup.picasso.Picasso

class OrderViewHolder(itemView: View,
                      private val picasso: Picasso,
                      private val moneyFormatter: MoneyFormatter,
                      private val ordersCardProductsFormatter: OrdersCardProductsFormatter,
                      private val eventLogger: EventLogger,
                      private val environmentInfo: EnvironmentInfo,
                      private val ordersDispatcher: Dispatcher.Orders) : RecyclerView.ViewHolder(itemView) {

    /**
     * These views are looked up once when the holder is created and reused across binds.
     */
    val tile: CardView = itemView.findViewById(R.id.wider_order_tile)
    val restaurantName: TextView = itemView.findViewById(R.id.order_card_textview_restaurant_name)
    val orderDetails: TextView = itemView.findViewById(R.id.order_card_textview_order_details)
    val orderDate: TextView = itemView.findViewById(R.id.order_card_textview_order_date)
    val totalPaid: TextView = itemView.findViewById(R.id.order_card_textview_order_price)
    val restaurantLogo: ImageView = itemView.findViewById(R.id.order_restaurant_logo)

    /**
     * A null uri starts no load; it cancels any pending load and shows the default logo. Otherwise
     * the top corners are rounded, and the default logo shows while loading and on error.
     */
    private fun loadRestaurantLogo(uri: Uri?) = uri?.let {
        picasso.load(it)
            .transform(RoundedCornersTransformation(itemView.context, 4, 0, RoundedCornersTransformation.CornerType.TOP, 0))
            .placeholder(R.drawable.default_logo)
            .error(R.drawable.default_logo)
            .into(restaurantLogo)
    } ?: run {
        // Cancelling first keeps an earlier load, started when this recycled holder showed another
        // order, from replacing the default logo later.
        picasso.cancelRequest(restaurantLogo)
        restaurantLogo.setImageResource(R.drawable.default_logo)
    }

    private fun trackOrderImpression(order: Order, position: Int) {
        // The event is built with the same fixed screen and list names as the click event; only
        // the action differs.
        val orderImpressionEvent = OrderMapper.toTrackingEvent(OrderTrack(screenName = "/home",
                action = OrderAction.IMPRESSION,
                listName = "order_again",
                listPosition = position,
                order = order))
        // Here I want to know that the card was rendered on the screen
        eventLogger.logEvent(orderImpressionEvent)
    }

    fun bind(order: Order?) {

        // A null order leaves every view as it was, so a recycled holder keeps whatever it showed
        // before.
        if (order != null) {
            restaurantName.text = order.restaurantInfo.displayName
            orderDate.text = getDayMonthYearDate(order.information.createdAt)
            totalPaid.text = moneyFormatter.formatMoney(order.paymentInfo.totals.totalToPay, true)
            orderDetails.text = getOrderDetailsString(order)

            // Not all orders have a logo
            val restaurantImage = order.restaurantInfo.restaurantImages?.thumbnail?.uri
            // Both a missing and a blank image string become null, which makes the logo fall back
            // to the default.
            val restaurantLogoUri = if (restaurantImage.isNullOrBlank()) null else Uri.parse(restaurantImage)
            loadRestaurantLogo(restaurantLogoUri)

            // The listener captures this order, but it reads adapterPosition only at click time,
            // so the tracked position reflects where the card sits when it is tapped.
            tile.setOnClickListener {
                // go to order details for re-order calls
                gotoOrderDetails(order)

                // Track any user interaction
                trackOrderClicked(order, adapterPosition)
            }

            // Track any impression
            trackOrderImpression(order, adapterPosition)
        }
    }


    /**
     * The date string is turned into a calendar and then into a display date from its epoch
     * milliseconds.
     */
    fun getDayMonthYearDate(utcDate: String): String {
        val calendar = Dates.dateToCalendar(utcDate)
        return Dates.getDisplayDateString(calendar.timeInMillis)
    }

    fun getOrderDetailsString(order: Order): CharSequence {
        val items = mutableListOf<String>()
        // Lines are ordered by quantity, highest first. For example, quantities 1, 3 and 2 become
        // "3 x …", "2 x …" and "1 x …". The sort is stable, so equal quantities keep their basket
        // order.
        val itemsArray = order.basketInfo.summary.items.sortedByDescending { it.quantity }

        for (item in itemsArray) {
            items.add("${item.quantity} x ${item.name}")
        }

        return ordersCardProductsFormatter.format(items)
    }

    /**
     * Order details are opened with both the internal id and the friendly id, together with the
     * country and environment from EnvironmentInfo.
     */
    internal fun gotoOrderDetails(order: Order) {
        ordersDispatcher.goToOrderDetails(itemView.context,
                order.id,
                order.friendlyId,
                environmentInfo.countryCode,
                environmentInfo.environment,
                true)
    }

    internal fun trackOrderClicked(order: Order, position: Int) {
        // The tracking event matches the impression event except that its action is REORDER.
        val reorderEvent = OrderMapper.toTrackingEvent(OrderTrack(screenName = "/home",
                action = OrderAction.REORDER,
                listName = "order_again",
                listPosition = position,
                order = order))
        eventLogger.logEvent(reorderEvent)
    }
}
