/*
 * Builds the home-screen row of recent orders as a Jubako recycler-view description.
 * createDescription() first injects its fields through DaggerOrdersCarouselComponent. It then maps
 * the repository's order-history LiveData to at most MAX_ORDERS orders and hands the row layout,
 * the tile factory and the binding lambdas to recyclerViewDescription. Every tile is an
 * OrderViewHolder sharing the injected formatters, analytics and dispatcher, and the row's
 * see-more link opens the full history.
 */
package com.renvalio.orders.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.order.Order
import com.renvalio.analytics.Analytics
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.error.model.BoomResult
import com.renvalio.experiment.fullstack.OrderItAgainSeeMoreFeature
import com.renvalio.experiment.fullstack.ReorderGlazeFeature
import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.extensions.JubakoRecyclerViewHolder
import com.renvalio.jubako.extensions.recyclerViewDescription
import com.renvalio.orders.carousel.di.DaggerOrdersCarouselComponent
import com.renvalio.ordersapi.repository.OrdersRepository
import com.renvalio.utilities.formatting.MoneyFormatter
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The home row of the logged-in user's recent orders, one tile each, which open the order's
 * details. Until the order history has loaded, or when it fails or is empty, there is no row.
 */
class OrdersCarouselContentDescriptionProvider : ContentDescriptionProvider<List<Order>> {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @Inject
    lateinit var ordersCardProductsFormatter: OrdersCardProductsFormatter

    @Inject
    lateinit var ordersDispatcher: Dispatcher.Orders

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var seeMoreFeature: OrderItAgainSeeMoreFeature

    @Inject
    lateinit var reorderGlazeFeature: ReorderGlazeFeature

    /**
     * Supplies the country code and environment passed to each tile and to the see-more
     * navigation.
     */
    @Inject
    lateinit var environmentInfo: EnvironmentInfo

    @Inject
    lateinit var ordersRepository: OrdersRepository

    /**
     * Injection has to come first. ordersRepository is read right below, and the lambdas read the
     * other fields later; reading an uninjected lateinit throws
     * UninitializedPropertyAccessException. Each call builds a new component and injects again.
     */
    override fun createDescription(): ContentDescription<List<Order>> {
        DaggerOrdersCarouselComponent.builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)

        // Any result that is not a Success, and a success whose orders are null, both map to an
        // empty list, which the row holder then hides. A success with 25 orders keeps the first
        // 10, in the repository's order.
        val orders: LiveData<List<Order>> = ordersRepository.getOrderHistoryList(false).map { result ->
            (result as? BoomResult.Success)?.value?.orders?.take(MAX_ORDERS) ?: emptyList()
        }

        return recyclerViewDescription(
            viewHolderFactory = { parent: ViewGroup ->
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.carousel_orders, parent, false)
                bindSeeMore(view)
                object : JubakoRecyclerViewHolder<List<Order>, Order, OrderViewHolder>(view) {
                    // No orders, or none loaded, leave no row: neither heading nor space.
                    override fun bind(data: List<Order>?) {
                        super.bind(data)
                        itemView.isVisible = !data.isNullOrEmpty()
                        // Height goes back to WRAP_CONTENT when orders arrive after an empty bind,
                        // because that earlier bind set it to 0.
                        itemView.updateLayoutParams { height = if (itemView.isVisible) WRAP_CONTENT else 0 }
                    }
                }
            },
            recyclerViewId = R.id.orders_carousel,
            data = orders,
            getItem = { data: List<Order>, i: Int -> data[i] },
            getItemCount = { data: List<Order> -> data.size },
            itemViewHolderFactory = { parent: ViewGroup ->
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_tile, parent, false)
                OrderViewHolder(
                    view,
                    picasso,
                    moneyFormatter,
                    ordersCardProductsFormatter,
                    analytics,
                    environmentInfo,
                    ordersDispatcher
                )
            },
            bindViewHolder = { viewHolder: OrderViewHolder, item: Order? -> viewHolder.bind(item) }
        )
    }

    /**
     * With the see-more feature on, the row links to the whole order history.
     */
    private fun bindSeeMore(view: View) {
        // Runs once per inflated row, so the feature flag is read when the view is created, not on
        // each bind.
        view.findViewById<TextView>(R.id.orders_carousel_see_more).apply {
            visibility = if (seeMoreFeature.isFeatureEnabled) View.VISIBLE else View.GONE
            setOnClickListener {
                // Country and environment come from the injected EnvironmentInfo, not from the
                // clicked view.
                ordersDispatcher.goToOrdersHistory(it.context, environmentInfo.countryCode, environmentInfo.environment)
            }
        }
    }

    companion object {
        /**
         * Caps the tiles: both getItemCount and getItem see at most this many orders.
         */
        const val MAX_ORDERS = 10
    }
}
