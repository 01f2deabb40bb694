/*
 * Binds the banner: each bind reports it as displayed, then wires the click callback onto the
 * holder and shows the image.
 */
package com.renvalio.serp.restaurantslist.ui.adapter.binder

import com.renvalio.serp.restaurantslist.ui.adapter.viewholder.CheekyTuesdayBannerViewHolder

class CheekyTuesdayBannerBinder(
    private val onBannerDisplayed: () -> Unit,
    private val onBannerClicked: () -> Unit
) {
    fun bind(holder: CheekyTuesdayBannerViewHolder) {
        onBannerDisplayed()

        holder.setClickListener(onBannerClicked)
        holder.displayCheekyTuesdayImage()
    }
}
