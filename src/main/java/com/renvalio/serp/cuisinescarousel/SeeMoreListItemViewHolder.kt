/*
 * Holds the carousel's trailing see-more card, whose click is handed to a SeeMoreClickListener
 * built with the screen opener.
 */
package com.renvalio.serp.cuisinescarousel

import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.renvalio.serp.R

import kotlinx.android.extensions.LayoutContainer

class SeeMoreListItemViewHolder(
    override val containerView: View,
    cuisinesFiltersScreenOpener: CuisinesFiltersScreenOpener
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * The listener is attached once, at creation, because binding never touches this holder.
     */
    init {
        val seeMoreCard = containerView.findViewById<CardView>(R.id.seeMoreCard)
        seeMoreCard.setOnClickListener(SeeMoreClickListener(cuisinesFiltersScreenOpener))
    }
}
