/*
 * Shows one HomePromotionCard1 in a home promotions row and reports it to analytics. The
 * constructor looks up every child view once, and bind fills them from the card. The text comes
 * from line1, line2 and button. The two colours come from parseColor, and the icon and image load
 * through safeLoad with Picasso. Each bind call also logs an impression and a "/home" viewed
 * event, so binding the same card again reports it again.
 */
package com.renvalio.offers.ui.homepromotion

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.R
import com.renvalio.offers.analytics.CardAnalytics
import com.renvalio.offers.data.HomePromotionCard1
import com.renvalio.offers.ui.contentcards.view.DefaultContentCardBinderHelper
import com.squareup.picasso.Picasso

class HomePromotion1ViewHolder(
    itemView: View,
    private val picasso: Picasso,
    private val analytics: CardAnalytics,
    private val crashLogger: CrashLogger
) : HomePromotionsItemViewHolder<HomePromotionCard1>(itemView) {

    private val context: Context = itemView.context
    private val iconImageView: ImageView =
        itemView.findViewById(R.id.home_promotions_item_icon_image_view)
    private val contentImageView: ImageView =
        itemView.findViewById(R.id.home_promotions_item_image_view)
    private val titleTextView: TextView =
        itemView.findViewById(R.id.home_promotions_item_title_text_view)
    private val subtitleTextView: TextView =
        itemView.findViewById(R.id.home_promotions_item_subtitle_text_view)
    private val ctaTextView: TextView =
        itemView.findViewById(R.id.home_promotions_item_cta_text_view)
    private val contentContainer: View =
        itemView.findViewById(R.id.home_promotions_item_content_container)
    private val backgroundImageView: ImageView =
        itemView.findViewById(R.id.home_promotions_item_background)

    /**
     * When the helper reports a selection, the callback sends a cardSelected event under the
     * "/home" route.
     */
    private val binderHelper = DefaultContentCardBinderHelper(itemView.context) { card ->
        analytics.cardSelected(card, "/home")
    }

    override fun bind(data: HomePromotionCard1) {
        binderHelper.bindViewHolder(this, data.card)
        data.card.logImpression()
        analytics.cardViewed(data, "/home")
        titleTextView.text = data.line1
        subtitleTextView.text = data.line2
        ctaTextView.text = data.button
        // The row background falls back to R.color.background_primary. The content container's
        // call passes no fallback, so it relies on parseColor's default for that case.
        backgroundImageView.setBackgroundColor(
            data.parseColor(context, crashLogger, HomePromotionCard1::backgroundColor, R.color.background_primary)
        )
        contentContainer.setBackgroundColor(
            data.parseColor(context, crashLogger, HomePromotionCard1::contentBackgroundColor)
        )
        // The icon passes two explicit false flags, while the content image keeps safeLoad's
        // defaults.
        iconImageView.safeLoad(picasso, data, HomePromotionCard1::iconUrl, false, false)
        contentImageView.safeLoad(picasso, data, HomePromotionCard1::imageUrl)
    }
}
