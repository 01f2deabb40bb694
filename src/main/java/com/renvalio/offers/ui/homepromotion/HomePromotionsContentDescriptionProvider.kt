/*
 * Builds the Jubako recycler-view description for a promotion carousel. Each createDescription
 * call creates a fresh promotions Dagger component from the app component. That component injects
 * Picasso, analytics and the crash logger into a holder, which passes them to viewHolderFactory
 * for every item holder it makes. The outer holder is inflated from carousel_promotions, and items
 * are read from the card list through an unchecked cast to C.
 */
package com.renvalio.offers.ui.homepromotion

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvalio.di.AppComponent
import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.data.InstantLiveData
import com.renvalio.jubako.extensions.JubakoRecyclerViewHolder
import com.renvalio.jubako.extensions.recyclerViewDescription
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.R
import com.renvalio.offers.analytics.CardAnalytics
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.ui.homepromotion.di.DaggerPromotionsComponent
import com.squareup.picasso.Picasso
import javax.inject.Inject

class HomePromotionsContentDescriptionProvider
<C : CustomCard, VH : HomePromotionsItemViewHolder<C>>(
    val id: String,
    private val data: List<CustomCard>,
    private val viewHolderFactory: (
        parent: ViewGroup,
        picasso: Picasso,
        analytics: CardAnalytics,
        crashLogger: CrashLogger,
    ) -> VH
) : ContentDescriptionProvider<List<CustomCard>> {

    override fun createDescription(): ContentDescription<List<CustomCard>> {
        val dependenciesHolder = DependenciesHolder()
        val promotionsComponent = DaggerPromotionsComponent
            .builder()
            .appComponent(AppComponent.instance)
            .build()

        // Injection must finish before the description is used, because the item factory lambda
        // reads the lateinit fields and would throw if they were still unset.
        promotionsComponent.inject(dependenciesHolder)

        return recyclerViewDescription(
            recyclerViewId = R.id.home_promotions_carousel,
            viewHolderFactory = { parent ->
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.carousel_promotions, parent, false)
                JubakoRecyclerViewHolder(view)
            },
            data = InstantLiveData(data),
            itemViewHolderFactory = { parent ->
                viewHolderFactory(
                    parent,
                    dependenciesHolder.picasso,
                    dependenciesHolder.analytics,
                    dependenciesHolder.crashLogger
                )
            },
            bindViewHolder = { viewHolder, item ->
                if (item != null) viewHolder.bind(item)
            },
            getItem = @Suppress("UNCHECKED_CAST") { items, position -> items[position] as C },
            // The carousel shows at most a single card
            getItemCount = { items -> minOf(1, items.size) }
        )
    }

    class DependenciesHolder {
        @Inject
        internal lateinit var picasso: Picasso

        @Inject
        internal lateinit var analytics: CardAnalytics

        @Inject
        internal lateinit var crashLogger: CrashLogger
    }
}
