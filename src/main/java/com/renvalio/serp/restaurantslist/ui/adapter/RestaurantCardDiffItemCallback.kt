/*
 * Tells ListAdapter how to diff rows: restaurants match by id, section headers by background
 * colour, and the banner by type. A matched header whose contents changed hands over its new
 * message as a payload, so only its text is rebound.
 */
package com.renvalio.serp.restaurantslist.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.renvalio.serp.screen.model.models.displaydata.CheekyTuesdayBanner
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.model.models.displaydata.RestaurantListViewType
import com.renvalio.serp.screen.model.models.displaydata.SectionHeader

class RestaurantCardDiffItemCallback : DiffUtil.ItemCallback<RestaurantListViewType>() {

    override fun areItemsTheSame(oldItem: RestaurantListViewType, newItem: RestaurantListViewType): Boolean {
        return when (oldItem) {
            is DisplayRestaurant -> {
                when (newItem) {
                    is DisplayRestaurant -> oldItem.id == newItem.id
                    else -> false
                }
            }
            is SectionHeader -> {
                // The open (white) and preorder (grey) headers differ by colour, so the colour
                // tells which header it is while its text can change.
                when (newItem) {
                    is SectionHeader -> oldItem.backgroundColor == newItem.backgroundColor
                    else -> false
                }
            }
            CheekyTuesdayBanner -> {
                newItem is CheekyTuesdayBanner
            }
        }
    }

    override fun areContentsTheSame(oldItem: RestaurantListViewType, newItem: RestaurantListViewType): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so both items share a
        // type and the casts hold.
        return when (oldItem) {
            is DisplayRestaurant -> oldItem == newItem as DisplayRestaurant
            is SectionHeader -> oldItem == newItem as SectionHeader
            CheekyTuesdayBanner -> true
        }
    }

    override fun getChangePayload(oldItem: RestaurantListViewType, newItem: RestaurantListViewType): Any? {
        // Called only for matched items whose contents differ; null for a restaurant gives a full
        // rebind, while the message lets a header rebind only its text.
        return when (oldItem) {
            is DisplayRestaurant -> null
            is SectionHeader -> (newItem as SectionHeader).message
            CheekyTuesdayBanner -> null
        }
    }
}
