/*
 * Builds content descriptions for two home promotion layouts from a list of custom cards. Each
 * function passes the cards to a HomePromotionsContentDescriptionProvider along with its id and a
 * lambda. Given a parent, Picasso, card analytics and a crash logger, that lambda inflates the
 * matching layout and wraps it in the matching view holder.
 */
package com.renvalio.offers.ui.homepromotion

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.R
import com.renvalio.offers.analytics.CardAnalytics
import com.renvalio.offers.data.CustomCard
import com.squareup.picasso.Picasso

object HomePromotionsFactory {
    /**
     * Distinct ids, one per layout, passed as the provider's first argument.
     */
    const val HOME_PROMOTION_1 = "home_promotion1"
    const val HOME_PROMOTION_2 = "home_promotion2"

    /**
     * The layout is inflated with attachToRoot false, so it takes the parent's layout params but
     * is not added to the parent here.
     */
    fun promotion1(data: List<CustomCard>): ContentDescriptionProvider<List<CustomCard>> =
            HomePromotionsContentDescriptionProvider(
                HOME_PROMOTION_1,
                data
            ) { parent, picasso, cardAnalytics, crashLogger ->
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_home_promotion1, parent, false)

                HomePromotion1ViewHolder(
                    view,
                    picasso,
                    cardAnalytics,
                    crashLogger
                )
            }

    fun promotion2(data: List<CustomCard>): ContentDescriptionProvider<List<CustomCard>> =
            HomePromotionsContentDescriptionProvider(
                HOME_PROMOTION_2,
                data
            ) { parent, picasso, cardAnalytics, crashLogger ->
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_home_promotion2, parent, false)

                HomePromotion2ViewHolder(
                    view,
                    picasso,
                    cardAnalytics,
                    crashLogger
                )
            }
}
