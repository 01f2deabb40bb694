/*
 * Binds one HomePromotionCard2 into a carousel item view. The child views are looked up once, when
 * the holder is built. Each bind call first routes the card through the content-card binder
 * helper. It then records an impression and a "/home" view event, and fills in the texts, the
 * background colour and the image.
 */
package com.renvalio.offers.ui.homepromotion

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.R
import com.renvalio.offers.analytics.CardAnalytics
import com.renvalio.offers.data.HomePromotionCard2
import com.renvalio.offers.ui.contentcards.view.DefaultContentCardBinderHelper
import com.squareup.picasso.Picasso

class HomePromotion2ViewHolder(
    itemView: View,
    private val picasso: Picasso,
    private val analytics: CardAnalytics,
    private val crashLogger: CrashLogger
) : HomePromotionsItemViewHolder<HomePromotionCard2>(itemView) {
    private val context: Context = itemView.context
    private val imageView: ImageView = itemView.findViewById(R.id.home_promotion2_item_image_view)
    private val titleView: TextView = itemView.findViewById(R.id.home_promotion2_item_title_text_view)
    private val subtitleView: TextView = itemView.findViewById(R.id.home_promotion2_item_subtitle_text_view)
    private val ctaView: TextView = itemView.findViewById(R.id.home_promotion2_item_cta_text_view)
    private val backgroundView: View = itemView.findViewById(R.id.home_promotion_card_2_background)
    /**
     * Selection callback: whatever the helper reports as selected is sent to analytics under the
     * "/home" path.
     */
    private val binderHelper = DefaultContentCardBinderHelper(context) {
        analytics.cardSelected(it, "/home")
    }

    override fun bind(data: HomePromotionCard2) {
        binderHelper.bindViewHolder(this, data.card)
        // Impression and view events fire on every bind call, so rebinding a recycled holder
        // records them again.
        data.card.logImpression()
        analytics.cardViewed(data, "/home")

        titleView.text = data.line1
        subtitleView.text = data.line2
        ctaView.text = data.button
        backgroundView.setBackgroundColor(data.parseColor(context, crashLogger, HomePromotionCard2::backgroundColor))
        imageView.safeLoad(picasso, data, HomePromotionCard2::imageUrl)
    }
}
