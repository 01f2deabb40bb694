package com.renvalio.serp.cuisinescarousel

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType

/**
 * Tiles match by id; a changed selection or count redraws the tile.
 */
class CarouselCuisineFiltersDiffItemCallback : DiffUtil.ItemCallback<DisplayCuisineType>() {

    override fun areItemsTheSame(oldItem: DisplayCuisineType, newItem: DisplayCuisineType) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DisplayCuisineType, newItem: DisplayCuisineType) = oldItem == newItem
}
