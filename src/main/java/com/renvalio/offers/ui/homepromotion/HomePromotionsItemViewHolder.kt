/*
 * Base for promotion view holders: a ContentCardViewHolder that binds one card of type C.
 */
package com.renvalio.offers.ui.homepromotion

import android.view.View
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.offers.data.CustomCard

abstract class HomePromotionsItemViewHolder<in C : CustomCard>(
    itemView: View
) : ContentCardViewHolder(itemView, false) {

    abstract fun bind(data: C)
}
