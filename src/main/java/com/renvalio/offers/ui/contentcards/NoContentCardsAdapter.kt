/*
 * Replaces the Braze empty-list view with the no_cards_content_card layout, inflating a fresh view
 * for each view holder request.
 */
package com.renvalio.offers.ui.contentcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.appboy.ui.contentcards.AppboyEmptyContentCardsAdapter
import com.renvalio.offers.R

/**
 * Adapter responsible for inflating and returning custom "no cards" layout.
 */
class NoContentCardsAdapter : AppboyEmptyContentCardsAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself. The layout params
        // still come from parent.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.no_cards_content_card, parent, false)!!

        // A bare anonymous ViewHolder just wraps the inflated view.
        return object : RecyclerView.ViewHolder(view) {}
    }
}
